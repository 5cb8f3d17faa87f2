package core.files.reader;

import java.util.List;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ReadExcelFileTest {
    private static final String WORKBOOK = "users.xlsx";

    @Test
    public void readsSheetRowCellColumnAndWholeSheet() {
        Assert.assertEquals(ReadExcelFile.getExcelSheetByName(WORKBOOK, "Users").getLastRowNum(), 2);
        Assert.assertEquals(ReadExcelFile.getRowValuesFromExcelSheet(WORKBOOK, 1, 2), "alice,admin,");
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(WORKBOOK, 3, 1), "bob");
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(ReadExcelFile.getRowFromExcelSheet(WORKBOOK, 2), 2), "admin");
        Assert.assertEquals(ReadExcelFile.getColumnValues(WORKBOOK, 1), "name,alice,bob");
        Assert.assertEquals(ReadExcelFile.getAllDataFromExcelSheet(WORKBOOK), List.of("name,role,", "alice,admin,", "bob,guest,"));
    }

    @Test(expectedExceptions = AssertionError.class, expectedExceptionsMessageRegExp = "File does not exist.*")
    public void missingWorkbookStops() {
        ReadExcelFile.readExcelWorkbook("missing.xlsx");
    }

    @Test(expectedExceptions = AssertionError.class, expectedExceptionsMessageRegExp = "Provided file is not an excel file.*users.csv")
    public void fileThatIsNotExcelStops() {
        ReadExcelFile.readExcelWorkbook("users.csv");
    }
}
