package core.files.writer;

import core.files.FileHelper;
import core.reports.TestReporter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class WriteTXTFile {

    /**
     * Makes the missing parent folders, then writes the content over any existing file.
     */
    public static void writeTxtFile(String filePath, String content) {
        // Files.writeString does not create parent folders, so they are made first.
        FileHelper.createFolders(filePath);
        try {
            // Writes UTF-8 and truncates an existing file rather than appending.
            Files.writeString(Paths.get(filePath), content);
        } catch (IOException e) {
            TestReporter.error("Unable to write text file: " + filePath, e, true);
        }
    }
}
