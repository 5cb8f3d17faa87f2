package core.reports;

import core.TestNGMethods;

import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Run only by TestReporterTest: its name keeps surefire from picking it up.
 */
@Test(groups = "fixture-group")
public class ReportFixture extends TestNGMethods {

    public void passingMethod() {
    }

    public void failingMethod() {
        // TestReporterTest looks for this message in the report.
        Assert.fail("fixture failure message");
    }
}
