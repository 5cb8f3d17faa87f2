package example;

import core.TestNGMethods;
import core.annotations.AttributesHandler;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;
import core.files.reader.ReadPropFile;

import org.testng.annotations.Test;

/**
 * The library's example, as a user would write a test class: run it with the README's example
 * command. Each method gets its row of accounts.csv; rows count from 1, and row 1 is the header.
 */
@ClassAttributes(DataFile = "example/accounts.csv")
public class ExampleTest extends TestNGMethods {

    /**
     * Groups become categories in the report.
     */
    @Test(groups = "accounts")
    @MethodAttributes(DataRow = 2)
    public void readAdminAccount() {
        // The keys are the header names in row 1 of accounts.csv.
        System.out.println("Row 2: user " + AttributesHandler.getValueOfDataRow("user")
                + ", role " + AttributesHandler.getValueOfDataRow("role"));
    }

    /**
     * DataRow 3 is the second account after the header.
     */
    @Test(groups = "accounts")
    @MethodAttributes(DataRow = 3)
    public void readGuestAccount() {
        System.out.println("Row 3: user " + AttributesHandler.getValueOfDataRow("user")
                + ", role " + AttributesHandler.getValueOfDataRow("role"));
    }

    /**
     * This method reads only a properties file, so it has no data row.
     */
    @Test(groups = "settings")
    public void readEnvironment() {
        System.out.println("Environment: " + ReadPropFile.getProperty("example/example.properties", "environment"));
    }
}
