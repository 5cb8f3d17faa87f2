/*
 * Checks ReadPropFile's key lookup and that each lookup lets go of the file it opens.
 */
package core.files.reader;

import com.sun.management.UnixOperatingSystemMXBean;

import java.lang.management.ManagementFactory;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ReadPropFileTest {

    @Test
    public void looksUpKeyInAnyCaseAndMissingKeyGivesEmpty() {
        // Keys match in any case, and a key absent from the file gives an empty string.
        Assert.assertEquals(ReadPropFile.getProperty("settings.properties", "USERNAME"), "alice");
        Assert.assertEquals(ReadPropFile.getProperty("settings.properties", "password"), "");
    }

    @Test
    public void lookupsCloseThePropertiesFile() {
        // The cast works only on Unix-like JVMs, where the open descriptor count is available.
        UnixOperatingSystemMXBean system = (UnixOperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
        // A first lookup before the baseline keeps any one-off opens of the first call out of the
        // count.
        ReadPropFile.getProperty("settings.properties", "username");
        long openFiles = system.getOpenFileDescriptorCount();
        for (int lookup = 0; lookup < 10; lookup++)
            ReadPropFile.getProperty("settings.properties", "username");
        Assert.assertEquals(system.getOpenFileDescriptorCount(), openFiles);
    }
}
