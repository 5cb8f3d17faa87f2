package core.files.reader;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ReadPropFileTest {

    @Test
    public void looksUpKeyInAnyCaseAndMissingKeyGivesEmpty() {
        Assert.assertEquals(ReadPropFile.getProperty("settings.properties", "USERNAME"), "alice");
        Assert.assertEquals(ReadPropFile.getProperty("settings.properties", "password"), "");
    }
}
