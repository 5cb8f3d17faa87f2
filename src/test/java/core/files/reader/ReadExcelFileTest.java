/*
 * Checks ReadExcelFile's readers against users.xlsx and then against a workbook built here with
 * gaps and a number. It also checks that a missing file or a non-Excel file stops the test.
 */
package core.files.reader;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.testng.Assert;
import org.testng.annotations.Test;

public class ReadExcelFileTest {
    private static final String WORKBOOK = "users.xlsx";

    @Test
    public void readsSheetRowCellColumnAndWholeSheet() {
        // getLastRowNum is POI's zero-based index, so 2 means three rows: a header and two users.
        Assert.assertEquals(ReadExcelFile.getExcelSheetByName(WORKBOOK, "Users").getLastRowNum(), 2);
        // Rows and columns count from 1 here, and each of a row's values ends in a comma, so row 2
        // gives alice,admin, with a trailing comma.
        Assert.assertEquals(ReadExcelFile.getRowValuesFromExcelSheet(WORKBOOK, 1, 2), "alice,admin,");
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(WORKBOOK, 3, 1), "bob");
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(ReadExcelFile.getRowFromExcelSheet(WORKBOOK, 2), 2), "admin");
        // A column's values are joined by commas with none at the end, header first.
        Assert.assertEquals(ReadExcelFile.getColumnValues(WORKBOOK, 1), "name,alice,bob");
        Assert.assertEquals(ReadExcelFile.getAllDataFromExcelSheet(WORKBOOK), List.of("name,role,", "alice,admin,", "bob,guest,"));
    }

    @Test
    public void cellsNeverWrittenKeepTheirPlaceAndNumbersAreRead() throws IOException {
        String workbookPath = "target/gaps.xlsx";
        // The try block closes the stream, so the file is complete before ReadExcelFile opens it.
        try (Workbook workbook = new XSSFWorkbook(); OutputStream outputStream = new FileOutputStream(workbookPath)) {
            Sheet sheet = workbook.createSheet();
            Row header = sheet.createRow(0);
            header.createCell(0).setCellValue("name");
            header.createCell(1).setCellValue("age");
            header.createCell(2).setCellValue("city");
            Row ann = sheet.createRow(1);
            ann.createCell(0).setCellValue("ann");
            // Ann has no age cell and bob has no city cell, to show how missing cells read.
            ann.createCell(2).setCellValue("paris");
            Row bob = sheet.createRow(2);
            bob.createCell(0).setCellValue("bob");
            bob.createCell(1).setCellValue(30);
            workbook.write(outputStream);
        }
        // A missing cell reads as an empty string and keeps its comma, so ann's row is
        // ann,,paris,.
        Assert.assertEquals(ReadExcelFile.getRowValuesFromExcelSheet(workbookPath, 1, 2), "ann,,paris,");
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(ReadExcelFile.getRowFromExcelSheet(workbookPath, 2), 2), "");
        // Numeric cells come back as the double's text, so 30 reads as 30.0.
        Assert.assertEquals(ReadExcelFile.getCellValueFromExcelRow(workbookPath, 3, 2), "30.0");
        Assert.assertEquals(ReadExcelFile.getColumnValues(workbookPath, 2), "age,,30.0");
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
