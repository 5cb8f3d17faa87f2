/*
 * Holds the current class and method test attributes in static fields shared by the whole run, and
 * reads data rows from the class data file. Class setters turn a name into an absolute path by
 * searching under src/, while method setters store the value as given. Every setter maps null to
 * empty text, which is how the reset methods clear state. A loaded row can be consumed one value
 * at a time or read by key.
 */
package core.annotations;

import core.StringHandler;
import core.files.FileHelper;
import core.files.reader.ReadTXTFile;
import core.reports.TestReporter;

import java.util.HashMap;
import java.util.regex.Pattern;

public class AttributesHandler {

    /**
     * Absolute path of the class data file, or empty when none is set.
     */
    private static String classDataFile = "";
    private static String classTestFile = "";
    private static String methodTestFile = "";
    /**
     * Raw text of the loaded data row; getValueOfDataRow shortens it as values are consumed.
     */
    private static String methodDataRow = "";

    public static void setClassDataFile(String dataFile) {
        if (dataFile == null)
            classDataFile = "";
        else
            classDataFile = FileHelper.getFileAbsolutePath(dataFile);
    }

    public static String getClassDataFile() {
        return classDataFile;
    }

    public static void setClassTestFile(String testFile) {
        if (testFile == null)
            classTestFile = "";
        else
            classTestFile = FileHelper.getFileAbsolutePath(testFile);
    }

    public static String getClassTestFile() {
        return classTestFile;
    }

    public static void setMethodDataRow(String dataRow) {
        if (dataRow == null)
            methodDataRow = "";
        else
            methodDataRow = dataRow;
    }

    public static String getMethodDataRow() {
        return methodDataRow;
    }

    public static void setMethodTestFile(String testFile) {
        if (testFile == null)
            methodTestFile = "";
        else
            methodTestFile = testFile;
    }

    public static String getMethodTestFile() {
        return methodTestFile;
    }

    /**
     * An empty data file path is reported and stops the test before any read.
     */
    public static String getDataRow(String fileType, int rowNumber) {
        if (StringHandler.isStringBlank(getClassDataFile()))
            TestReporter.error("Test Data File Path is Empty.", true);

        // "csv" is matched ignoring case. A CSV row comes back as the map's text, in the form
        // "{key=value, ...}" in hash order, while any other type returns the raw line.
        if (fileType.equalsIgnoreCase("csv"))
            return getCSVDataRow(getClassDataFile(), rowNumber).toString();
        else
            return getTXTDataRow(getClassDataFile(), rowNumber);
    }

    private static String getTXTDataRow(String filePath, int rowNumber) {
        return ReadTXTFile.getRowOfTxtFile(filePath, rowNumber);
    }

    private static HashMap<String, String> getCSVDataRow(String filePath, int rowNumber) {
        // Row 0 of the file is the header, and each header name keys the value at the same
        // position. A duplicate header name keeps the later column. A row with fewer fields than
        // the header throws ArrayIndexOutOfBoundsException.
        String[] header = getTXTDataRow(filePath, 0).split(",");
        String[] row = getTXTDataRow(filePath, rowNumber).split(",");
        HashMap<String, String> rowData = new HashMap<>();
        for (int counter = 0; counter < header.length; counter++) {
            rowData.put(header[counter], row[counter]);
        }
        return rowData;
    }

    /**
     * An empty row is reported as a fatal error.
     */
    public static String getValueOfDataRow() {
        if (StringHandler.isStringBlank(methodDataRow))
            TestReporter.error("DataRow has no data, Please check if you provide method DataRow attribute or provided Row number has data", true);

        // Consumes the first value. For "a,b,c" it returns "a" and stores "b,c". Pattern.quote
        // makes characters like "." or "$" in the value match literally.
        String dataRowValue = getMethodDataRow().split(",")[0];
        String newDataRow = getMethodDataRow().replaceFirst(Pattern.quote(dataRowValue), "");
        // The comma left at the front after the removal is dropped, so the next call again starts
        // at a value.
        if (newDataRow.startsWith(","))
            newDataRow = newDataRow.replaceFirst(",", "");
        setMethodDataRow(newDataRow);
        return dataRowValue;
    }

    public static String getValueOfDataRow(String key) {
        // Parses the stored row into key/value pairs on "=". The + "" turns the looked-up value
        // into a String, so a lookup that gives null returns the text "null".
        return StringHandler.getHashMapFromString("=", getMethodDataRow()).get(key) + "";
    }

    public static void resetMethodAttributes() {
        setMethodTestFile(null);
        setMethodDataRow(null);
    }

    public static void resetClassAttributes() {
        setClassTestFile(null);
        setClassDataFile(null);
    }
}
