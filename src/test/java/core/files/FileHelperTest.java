/*
 * Checks FileHelper's lookup by relative name, its temp files and their deletion.
 */
package core.files;

import core.files.reader.ReadTXTFile;
import core.files.validator.FileStatusValidator;

import java.io.File;

import org.testng.Assert;
import org.testng.annotations.Test;

public class FileHelperTest {

    @Test
    public void findsMakesAndDeletesFiles() {
        // The name matches rows.txt under src/test/resources whatever the case of its letters.
        Assert.assertEquals(FileHelper.getFileAbsolutePath("core/ROWS.txt"), new File("src/test/resources/core/rows.txt").getAbsolutePath());

        String tempFile = FileHelper.createTempFile("note.txt", "hello");
        // A bare name works because getRowOfTxtFile resolves a name that is not an existing path
        // through FileHelper.
        Assert.assertEquals(ReadTXTFile.getRowOfTxtFile("note.txt", 1), "hello");

        FileHelper.deleteFile("note.txt");
        Assert.assertFalse(FileStatusValidator.isFileExist(tempFile));
    }
}
