/*
 * Finds project files by name under src/, writes temp files under the temp resources path, creates
 * parent folders and deletes files. A name that is not an existing path is resolved through
 * getFileAbsolutePath before deletion.
 */
package core.files;

import core.files.validator.FileStatusValidator;
import core.files.writer.WriteTXTFile;
import core.internal.EnvironmentInterface;

import java.io.File;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.TrueFileFilter;

public class FileHelper {

    public static String getFileAbsolutePath(String fileName) {
        // The directory part is whatever is left after removing the file name. For
        // "data/users.csv" this gives "data/" and "users.csv", and the first file under src/ named
        // users.csv (ignoring case) whose path contains "data/" is returned. If nothing matches,
        // the result is null.
        String filePath = fileName.replace(new File(fileName).getName(), "");
        fileName = new File(fileName).getName();
        Iterator<File> iterator = FileUtils.iterateFiles(new File("src/"), TrueFileFilter.INSTANCE, TrueFileFilter.INSTANCE);
        while (iterator.hasNext()) {
            File file = iterator.next();
            if (file.getName().equalsIgnoreCase(fileName))
                if (file.getPath().contains(filePath))
                    return file.getAbsolutePath();
        }
        return null;
    }

    public static String createTempFile(String fileName, String content) {
        String filePath = EnvironmentInterface.TEMP_RESOURCES_PATH + fileName;
        // Any existing file is deleted first, so the result holds only the new content.
        if (FileStatusValidator.isFileExist(filePath))
            deleteFile(filePath);
        WriteTXTFile.writeTxtFile(filePath, content);
        return filePath;
    }

    public static void createFolders(String filePath) {
        if (new File(filePath).getParentFile() != null)
            new File(filePath).getParentFile().mkdirs();
    }

    public static void deleteFile(String fileName) {
        if (!FileStatusValidator.isFileExist(fileName))
            fileName = getFileAbsolutePath(fileName);
        if (FileStatusValidator.isFileExist(fileName))
            new File(fileName).delete();
    }
}
