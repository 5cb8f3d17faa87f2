/*
 * Gives test classes that extend it the TestNG lifecycle hooks. Suite and test hooks start and
 * finish reports. The class hook reads the subclass's ClassAttributes into AttributesHandler's
 * static state. The method hook does the same for the running method's MethodAttributes before
 * each test, and the matching after hooks clear those values. The running class and method sit in
 * static fields, so setUpClass must run before setUpMethod, which looks the method up on that
 * class.
 */
package core;

import core.annotations.AttributesConfig;
import core.annotations.AttributesHandler;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.internal.EnvironmentInterface;
import core.reports.TestReporter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.testng.ITestContext;
import org.testng.ITestResult;
import org.testng.annotations.AfterClass;
import org.testng.annotations.AfterMethod;
import org.testng.annotations.AfterSuite;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.BeforeSuite;
import org.testng.annotations.BeforeTest;

public class TestNGMethods {
    /**
     * Set by setUpClass and read by setUpMethod; static, so every instance sees the same value.
     */
    private static Class runningTestClass = null;
    /**
     * Set before each test method and cleared to null after it.
     */
    private static Method runningTestMethod = null;
    AttributesConfig attributesConfig = new AttributesConfig();

    public static Class getRunningTestClass() {
        return runningTestClass;
    }

    public static void setRunningTestClass(Class runningTestClass) {
        TestNGMethods.runningTestClass = runningTestClass;
    }

    public static Method getRunningTestMethod() {
        return runningTestMethod;
    }

    public static void setRunningTestMethod(Method runningTestMethod) {
        TestNGMethods.runningTestMethod = runningTestMethod;
    }

    @BeforeSuite
    public void setUpSuite(ITestContext testContext) {
        TestReporter.prepareReport(testContext);
    }

    @AfterSuite
    public void tearDownSuite() {
        TestReporter.generateFinalReport();
    }

    @BeforeTest
    public void setUpTest(ITestContext testContext) {
        TestReporter.prepareTestReport(testContext);
    }

    @AfterTest
    public void tearDownTest() {
        TestReporter.generateTestReport();
        try {
            // The temp resources folder is removed after each test tag, and a failed delete is
            // ignored so teardown still finishes.
            FileUtils.deleteDirectory(new File(EnvironmentInterface.TEMP_RESOURCES_PATH));
        } catch (IOException ignored) {
            //	Do Nothing
        }
    }

    @BeforeClass
    public void setUpClass() {
        String dataFile = "";
        String testFile = "";
        // this.getClass() is the concrete subclass being run, not TestNGMethods, so its own
        // ClassAttributes annotation is read.
        setRunningTestClass(this.getClass());
        ClassAttributes classAttributes = null;
        if (getRunningTestClass().getAnnotation(ClassAttributes.class) != null)
            classAttributes = this.getClass().getAnnotation(ClassAttributes.class);

        if (classAttributes != null) {
            testFile = attributesConfig.getTestFile(classAttributes);
            dataFile = attributesConfig.getDataFile(classAttributes);
        }

        // Blank values are skipped, so the class fields keep the empty text left by
        // resetClassAttributes.
        if (!StringHandler.isStringBlank(testFile))
            AttributesHandler.setClassTestFile(testFile);
        if (!StringHandler.isStringBlank(dataFile))
            AttributesHandler.setClassDataFile(dataFile);
    }

    @AfterClass
    public void tearDownClass() {
        AttributesHandler.resetClassAttributes();
    }

    @BeforeMethod
    public void setUpMethod(ITestContext testContext, Method method) {
        String testFile = "";
        int dataRow = -1;
        int[] dataColumns = {};
        MethodAttributes methodAttributes = null;

        try {
            // getMethod finds only public methods with no parameters, so a test that takes
            // parameters raises NoSuchMethodException. That is logged as a non-fatal warning, and
            // the method gets no attributes.
            setRunningTestMethod(getRunningTestClass().getMethod(method.getName()));
            if (getRunningTestMethod().getAnnotation(MethodAttributes.class) != null)
                methodAttributes = getRunningTestMethod().getAnnotation(MethodAttributes.class);
        } catch (NoSuchMethodException ignored) {
            TestReporter.error("Warning: Something went wrong while define method attributes", false);
        }

        if (methodAttributes != null) {
            testFile = attributesConfig.getTestFile(methodAttributes);
            dataRow = attributesConfig.getDataRow(methodAttributes);
            dataColumns = attributesConfig.getDataColumns(methodAttributes);
        }

        // The data row format comes from the class data file's extension, for example
        // "data/users.csv" gives "csv". Any other extension, or none, is read as plain text.
        String fileType = FilenameUtils.getExtension(AttributesHandler.getClassDataFile());

        if (!StringHandler.isStringBlank(testFile))
            AttributesHandler.setMethodTestFile(testFile);

        // DataRow defaults to 0, so only a method that sets a positive row has its row loaded
        // before the test.
        if (dataRow > 0)
            AttributesHandler.setMethodDataRow(AttributesHandler.getDataRow(fileType, dataRow));

        if (dataColumns.length != 0) {
            // Do nothing
        }

        // Reporting starts only after the method attributes are stored.
        TestReporter.prepareMethodReport(method);
        TestReporter.addMethodCategories(testContext, method);
    }

    /**
     * Clears method values and the running method; the running class stays until the next
     * setUpClass, so the next method of the class is looked up on it.
     */
    @AfterMethod
    public void tearDownMethod(ITestResult testResult) {
        AttributesHandler.resetMethodAttributes();
        TestReporter.generateMethodReport(testResult);
        setRunningTestMethod(null);
    }
}
