package core.reports;

import com.aventstack.extentreports.ExtentReports;
import com.aventstack.extentreports.ExtentTest;
import com.aventstack.extentreports.Status;
import com.aventstack.extentreports.reporter.ExtentSparkReporter;

import java.io.File;
import java.lang.reflect.Method;

import org.testng.Assert;
import org.testng.ITestContext;
import org.testng.ITestNGMethod;
import org.testng.ITestResult;

/**
 * The HTML report of a run: one entry a TestNG test, one node under it a test method. Held in
 * static fields, so a run started inside another replaces its report.
 */
public class TestReporter {
    private static ExtentReports extentReports = null;
    private static ExtentTest testReport = null;
    private static ExtentTest methodReport = null;

    /**
     * The report is written to TestReport.html in the suite's output directory.
     */
    public static void prepareReport(ITestContext testContext) {
        extentReports = new ExtentReports();
        extentReports.attachReporter(new ExtentSparkReporter(
                testContext.getSuite().getOutputDirectory() + File.separator + "TestReport.html"));
    }

    public static void prepareTestReport(ITestContext testContext) {
        // prepareReport must run first, since extentReports stays null until then.
        testReport = extentReports.createTest(testContext.getName());
    }

    public static void prepareMethodReport(Method method) {
        // prepareTestReport must run first, or testReport is null here.
        methodReport = testReport.createNode(method.getName());
    }

    /**
     * Assigns the groups TestNG resolved for the method in this context, class-level groups too.
     */
    public static void addMethodCategories(ITestContext testContext, Method method) {
        // Methods are matched by their reflected Method, so the groups come from the TestNG method
        // for this same Method.
        for (ITestNGMethod testMethod : testContext.getAllTestMethods())
            if (method.equals(testMethod.getConstructorOrMethod().getMethod()))
                methodReport.assignCategory(testMethod.getGroups());
    }

    /**
     * Marks the method node passed, failed with its throwable, or skipped, and closes it.
     */
    public static void generateMethodReport(ITestResult testResult) {
        switch (testResult.getStatus()) {
            case ITestResult.SUCCESS:
                methodReport.pass("Passed");
                break;
            case ITestResult.FAILURE:
                methodReport.fail(testResult.getThrowable());
                break;
            default:
                methodReport.skip("Skipped");
                break;
        }
        // Cleared so later errors outside a method are logged to the test's entry instead of a
        // finished node.
        methodReport = null;
    }

    public static void generateTestReport() {
        // Flushing writes everything logged so far to the HTML file. Repeated flushes rewrite it.
        extentReports.flush();
    }

    public static void generateFinalReport() {
        extentReports.flush();
    }

    /**
     * Logs with no throwable attached.
     */
    public static void error(String message, boolean stopTest) {
        error(message, null, stopTest);
    }

    /**
     * Logs a failure into the running method's node, else the test's entry, else standard error
     * when no report is prepared; stopTest then fails the test with the message.
     */
    public static void error(String message, Throwable throwable, boolean stopTest) {
        // The method node is preferred, so an error inside a method never lands on the test's
        // entry.
        ExtentTest report = methodReport != null ? methodReport : testReport;
        if (report != null) {
            report.log(Status.FAIL, message, throwable, null);
        } else {
            System.err.println(message);
            if (throwable != null)
                throwable.printStackTrace();
        }
        // Assert.fail throws an AssertionError carrying exactly this message, with the throwable
        // as cause. Callers may rely on it to stop.
        if (stopTest)
            Assert.fail(message, throwable);
    }
}
