/*
 * Reads a properties file and looks up values without regard to key case. Keys are lowercased when
 * the file is loaded and again on lookup. A bare name that is not an existing path is found under
 * src/, and a missing key gives empty text.
 */
package core.files.reader;

import core.files.FileHelper;
import core.files.validator.FileStatusValidator;
import core.reports.TestReporter;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;
import java.util.Set;

public class ReadPropFile {

    private static Properties readPropFile(String propFile) {
        if (!FileStatusValidator.isFileExist(propFile))
            propFile = FileHelper.getFileAbsolutePath(propFile);

        FileStatusValidator.verifyFileStatus(propFile);

        Properties properties = new Properties();
        Properties newProperties;
        try (InputStream inputStream = new FileInputStream(propFile)) {
            // load a properties file
            properties.load(inputStream);
            Set<Object> keys = properties.keySet();
            newProperties = new Properties();
            for (Object key : keys) {
                String propKey = (String) key;
                String propValue = properties.getProperty(propKey);
                // Keys that differ only in case, such as "URL" and "url", collapse into one, and
                // the one iterated last keeps its value.
                newProperties.setProperty(propKey.toLowerCase(), propValue);
            }
        } catch (Throwable throwable) {
            // A read failure is reported and stops the test, so null never reaches getProperty.
            TestReporter.error("Something went wrong in reading Properties file: " + propFile, throwable, true);
            return null;
        }
        return newProperties;
    }

    public static String getProperty(String propFile, String propertyName) {
        // A hit reads and parses the file twice, once for the check and once for the value.
        if (readPropFile(propFile).containsKey(propertyName.toLowerCase())) {
            return readPropFile(propFile).getProperty(propertyName.toLowerCase());
        }
        return "";
    }
}
