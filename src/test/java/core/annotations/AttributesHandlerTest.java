/*
 * Checks reading a row of the text data file rows.txt through AttributesHandler without a key.
 */
package core.annotations;

import core.TestNGMethods;

import org.testng.Assert;
import org.testng.annotations.Test;

@ClassAttributes(DataFile = "rows.txt")
public class AttributesHandlerTest extends TestNGMethods {

    @Test
    @MethodAttributes(DataRow = 1)
    public void readsTxtRowValueByValue() {
        // Calls without a key return the row's values in turn: alpha, then beta, then gamma.
        Assert.assertEquals(AttributesHandler.getValueOfDataRow(), "alpha");
        Assert.assertEquals(AttributesHandler.getValueOfDataRow(), "beta");
        Assert.assertEquals(AttributesHandler.getValueOfDataRow(), "gamma");
    }

    /**
     * Row 5 lies past the end of rows.txt, so the read must stop the test with a DataRow has no
     * data message.
     */
    @Test(expectedExceptions = AssertionError.class, expectedExceptionsMessageRegExp = "DataRow has no data.*")
    @MethodAttributes(DataRow = 5)
    public void rowPastTheEndStops() {
        AttributesHandler.getValueOfDataRow();
    }
}
