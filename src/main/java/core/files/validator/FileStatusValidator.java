package core.files.validator;

import core.reports.TestReporter;

import java.io.File;

public class FileStatusValidator {

    /**
     * Only an existing file counts; null and folders do not.
     */
    public static boolean isFileExist(String filePath) {
        return filePath != null && new File(filePath).isFile();
    }

    /**
     * Fails the test with an AssertionError when the file is missing.
     */
    public static void verifyFileStatus(String filePath) {
        if (!isFileExist(filePath))
            TestReporter.error("File does not exist, Please check your file path: " + filePath, true);
    }
}
