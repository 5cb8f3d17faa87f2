package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class ReadTXTFile {

    /**
     * Rows count from 1 and 0 maps to the first row, as in ReadExcelFile; a row past the end gives
     * an empty string.
     */
    public static String getRowOfTxtFile(String filePath, int rowNumber) {
        // A path that is not an existing file is taken as a name and resolved through FileHelper.
        if (!FileStatusValidator.isFileExist(filePath))
            filePath = FileHelper.getFileAbsolutePath(filePath);

        FileStatusValidator.verifyFileStatus(filePath);

        // Negative numbers are not mapped and make rows.get throw.
        rowNumber = rowNumber == 0 ? 1 : rowNumber;
        try {
            List<String> rows = Files.readAllLines(Paths.get(filePath));
            // Example: in a two-line file, row 2 gives the second line and row 3 gives "".
            return rowNumber <= rows.size() ? rows.get(rowNumber - 1) : "";
        } catch (IOException e) {
            TestReporter.error("Unable to read provided text file, Please check your file path: " + filePath, e, true);
        }
        // Reached only if error returns, which it does not when stopTest is true.
        return "";
    }
}
