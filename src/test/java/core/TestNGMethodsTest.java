/*
 * Checks that each method reads the row of users.csv named by its own DataRow and looks values up
 * by column key: row 2 gives alice and admin.
 */
package core;

import core.annotations.AttributesHandler;
import core.annotations.ClassAttributes;
import core.annotations.MethodAttributes;

import org.testng.Assert;
import org.testng.annotations.Test;

@ClassAttributes(DataFile = "users.csv")
public class TestNGMethodsTest extends TestNGMethods {

    @Test
    @MethodAttributes(DataRow = 2)
    public void readsFirstDataRowByKey() {
        Assert.assertEquals(AttributesHandler.getValueOfDataRow("name"), "alice");
        Assert.assertEquals(AttributesHandler.getValueOfDataRow("role"), "admin");
    }

    /**
     * A second method with another row shows the row follows each method: row 3 gives bob and
     * guest.
     */
    @Test
    @MethodAttributes(DataRow = 3)
    public void readsSecondDataRowByKey() {
        Assert.assertEquals(AttributesHandler.getValueOfDataRow("name"), "bob");
        Assert.assertEquals(AttributesHandler.getValueOfDataRow("role"), "guest");
    }
}
