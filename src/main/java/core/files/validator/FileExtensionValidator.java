/*
 * Stops the test through TestReporter when a path's extension is neither xls nor xlsx in any case;
 * a path with no extension stops it too.
 */
package core.files.validator;

import core.reports.TestReporter;

import org.apache.commons.io.FilenameUtils;

public class FileExtensionValidator {

    /**
     * Lets .xls and .xlsx through in any case.
     */
    public static void verifyExcelFileType(String filePath) {
        String extension = FilenameUtils.getExtension(filePath);
        if (!"xls".equalsIgnoreCase(extension) && !"xlsx".equalsIgnoreCase(extension))
            TestReporter.error("Provided file is not an excel file (.xls or .xlsx): " + filePath, true);
    }
}
