/*
 * Reads Excel workbooks with Apache POI and turns sheets, rows, cells and columns into
 * comma-joined text. Sheet, row and column numbers start at 1, and 0 is treated as 1. Each sheet
 * fetch recomputes the shared headerLength from the first row. Row text is cut to that many cells,
 * so row reads depend on the last sheet fetched. Every lookup reopens the workbook from disk.
 */
package core.files.reader;

import core.StringHandler;
import core.files.FileHelper;
import core.files.validator.FileExtensionValidator;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

public class ReadExcelFile {

    /**
     * Count of non-empty cells in the first row of the most recently fetched sheet; static and
     * shared by all calls.
     */
    private static int headerLength = 0;

    public static Workbook readExcelWorkbook(String excelFileName) {
        // A name that is not an existing path is searched for under src/.
        if (!FileStatusValidator.isFileExist(excelFileName))
            excelFileName = FileHelper.getFileAbsolutePath(excelFileName);

        FileStatusValidator.verifyFileStatus(excelFileName);
        FileExtensionValidator.verifyExcelFileType(excelFileName);

        Workbook workbook = null;
        try (FileInputStream inputStream = new FileInputStream(excelFileName)) {
            workbook = WorkbookFactory.create(inputStream);
        } catch (IOException e) {
            // Failure to open is reported as a fatal error; the method returns null only if the
            // error call comes back.
            TestReporter.error("Unable to read provided excel sheet, Please check your excel path: " + excelFileName, e, true);
        }
        return workbook;
    }

    public static Sheet getExcelSheetByIndex(String excelFileName, int sheetNo) {
        // Maps one-based numbers to POI's zero-based index: 0 and 1 both give index 0, and 3 gives
        // index 2.
        sheetNo = sheetNo == 0 ? 1 : sheetNo;
        Sheet sheet = readExcelWorkbook(excelFileName).getSheetAt(sheetNo - 1);
        setHeaderLength(sheet);
        return sheet;
    }

    public static Sheet getExcelSheetByName(String excelFileName, String excelSheetName) {
        Sheet sheet = readExcelWorkbook(excelFileName).getSheet(excelSheetName);
        setHeaderLength(sheet);
        return sheet;
    }

    public static ArrayList<String> getAllDataFromExcelSheet(String excelFileName, int sheetNo) {
        Iterator<Row> allRows = getExcelSheetByIndex(excelFileName, sheetNo).iterator();
        ArrayList<String> rowsData = new ArrayList<>();
        while (allRows.hasNext()) {
            String rowData = getRowValuesFromExcelSheet(allRows.next());
            // Blank rows are dropped, so list positions can differ from sheet row numbers.
            if (!StringHandler.isStringBlank(rowData))
                rowsData.add(rowData);
        }
        return rowsData;
    }

    public static ArrayList<String> getAllDataFromExcelSheet(String excelFileName) {
        return getAllDataFromExcelSheet(excelFileName, 1);
    }

    public static Row getRowFromExcelSheet(String excelFileName, int rowNo) {
        // Sheet 0 maps to the first sheet.
        return getRowFromExcelSheet(excelFileName, 0, rowNo);
    }

    public static Row getRowFromExcelSheet(String excelFileName, int sheetNo, int rowNo) {
        // Rows 0 and 1 both give the header row at index 0. POI returns null for a row that was
        // never written.
        rowNo = rowNo == 0 ? 1 : rowNo;
        return getExcelSheetByIndex(excelFileName, sheetNo).getRow(rowNo - 1);
    }

    public static String getCellValueFromExcelRow(String excelFileName, int rowNo, int columnNo) {
        return getCellValueFromExcelRow(excelFileName, 0, rowNo, columnNo);
    }

    public static String getCellValueFromExcelRow(String excelFileName, int sheetNo, int rowNo, int columnNo) {
        return getCellValueFromExcelRow(getRowFromExcelSheet(excelFileName, sheetNo, rowNo), columnNo);
    }

    public static String getCellValueFromExcelRow(Row row, int columnNo) {
        columnNo = columnNo == 0 ? 1 : columnNo;
        // The trailing comma added by getCellValue is removed, so a cell "Ann" gives "Ann" and a
        // numeric 30 gives "30.0".
        return getCellValue(row.getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK)).replaceFirst(",$", "");
    }

    public static String getRowValuesFromExcelSheet(String excelFileName, int sheetNo, int rowNo) {
        Row row = getRowFromExcelSheet(excelFileName, sheetNo, rowNo);
        return getRowValuesFromExcelSheet(row);
    }

    /**
     * Stops after headerLength cells, so cells to the right of the header are left out. Each value
     * already ends in a comma; an empty or never written cell adds a lone comma to keep the later
     * fields in place.
     */
    private static String getRowValuesFromExcelSheet(Row row) {
        String rowValues = "";
        // getLastCellNum is one past the last cell index, and -1 for a row with no cells, in which
        // case the loop does not run.
        for (int cellIndex = 0; cellIndex < row.getLastCellNum(); cellIndex++) {
            Cell cell = row.getCell(cellIndex, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
            if (cellIndex == headerLength)
                break;
            String cellValue = getCellValue(cell);
            // With a three-cell header and cells "Ann", blank, 30, the result is "Ann,,30.0,".
            rowValues += cellValue.isEmpty() ? "," : cellValue;
        }
        return rowValues;
    }

    private static String getCellValue(Row row, int columnNo) {
        String cellValue = "";
        columnNo = columnNo == 0 ? 1 : columnNo;
        Cell cell = row.getCell(columnNo - 1, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK);
        // A missing column, formula and blank cells give an empty string.
        switch (cell.getCellType()) {
            case STRING:
                // The appended comma lets callers join values without adding separators.
                cellValue = cell.getStringCellValue() + ",";
                break;
            case BOOLEAN:
                cellValue = cell.getBooleanCellValue() + ",";
                break;
            case NUMERIC:
                // Numeric cells, dates included in POI, give the double's text, so 30 becomes
                // "30.0".
                cellValue = cell.getNumericCellValue() + ",";
                break;
            default:
                break;
        }
        // A string cell holding "" would give a lone comma, so it is turned into empty text like a
        // blank cell.
        return cellValue.equals(",") ? "" : cellValue;
    }

    private static String getCellValue(Cell cell) {
        String cellValue = "";
        switch (cell.getCellType()) {
            case STRING:
                cellValue = cell.getStringCellValue() + ",";
                break;
            case BOOLEAN:
                cellValue = cell.getBooleanCellValue() + ",";
                break;
            case NUMERIC:
                cellValue = cell.getNumericCellValue() + ",";
                break;
            default:
                break;
        }
        return cellValue.equals(",") ? "" : cellValue;
    }

    private static void setHeaderLength(Sheet sheet) {
        // Only non-empty header cells are counted, not their positions. A three-cell header with
        // its middle cell blank gives 2, so rows are cut after their second cell.
        Row headerRow = sheet.getRow(0);
        headerLength = 0;
        for (Cell cell : headerRow) {
            if (!getCellValue(cell).isEmpty())
                headerLength++;
        }
    }

    /**
     * Joins the column over every row, header included, then drops the final comma; an empty or
     * never written cell adds a lone comma to keep the later values in place.
     */
    public static String getColumnValues(String excelFileName, int sheetNo, int columnNo) {
        Iterator<Row> rows = getExcelSheetByIndex(excelFileName, sheetNo).iterator();
        String columnValues = "";
        while (rows.hasNext()) {
            Row row = rows.next();
            String cellValue = getCellValue(row, columnNo);
            columnValues += cellValue.isEmpty() ? "," : cellValue;
        }
        // The last comma is removed. Cells "Name", "Ann" and a blank give "Name,Ann,,", which
        // becomes "Name,Ann,". A sheet with no rows makes substring throw
        // StringIndexOutOfBoundsException.
        return columnValues.substring(0, columnValues.length() - 1);
    }

    public static String getColumnValues(String excelFileName, int columnNo) {
        return getColumnValues(excelFileName, 1, columnNo);
    }
}
