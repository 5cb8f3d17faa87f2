/*
 * Checks TestReporter's stopTest switch and the HTML report of a nested TestNG run of
 * ReportFixture.
 */
package core.reports;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.testng.Assert;
import org.testng.TestNG;
import org.testng.annotations.Test;

public class TestReporterTest {

    @Test
    public void errorStopsOnlyWhenAsked() {
        TestReporter.error("only a warning", false);
        // With stopTest set, the failure carries exactly the message given.
        AssertionError error = Assert.expectThrows(AssertionError.class, () -> TestReporter.error("cannot go on", true));
        Assert.assertEquals(error.getMessage(), "cannot go on");
    }

    @Test
    public void reportNamesMethodsGroupAndFailure() throws IOException {
        // Programmatic runs name their suite Command line suite, and prepareReport writes into the
        // suite's output directory.
        Path reportFile = Paths.get("target/report-fixture/Command line suite/TestReport.html");
        // Deleting the report first keeps one left by an earlier run from passing the checks.
        Files.deleteIfExists(reportFile);
        TestNG testNG = new TestNG();
        testNG.setTestClasses(new Class[]{ReportFixture.class});
        testNG.setOutputDirectory("target/report-fixture");
        testNG.setUseDefaultListeners(false);
        testNG.run();

        String report = Files.readString(reportFile);
        for (String text : new String[]{"passingMethod", "failingMethod", "fixture-group", "fixture failure message"})
            Assert.assertTrue(report.contains(text), text);
    }
}
