/*
 * Reads the values of the ClassAttributes and MethodAttributes annotations for the lifecycle
 * hooks. The data file, base URL and capabilities getters turn null into empty text; the other
 * getters return the value as given.
 */
package core.annotations;

public class AttributesConfig {

    public String getDataFile(ClassAttributes classAttributes) {
        return classAttributes.DataFile() != null ? classAttributes.DataFile() : "";
    }

    public String getTestFile(ClassAttributes classAttributes) {
        return classAttributes.TestFile();
    }

    public String getBaseURL(ClassAttributes classAttributes) {
        return classAttributes.BaseURL() != null ? classAttributes.BaseURL() : "";
    }

    public String getCapabilitiesFile(ClassAttributes classAttributes) {
        return classAttributes.CapabilitiesFile() != null ? classAttributes.CapabilitiesFile() : "";
    }

    public String getTestFile(MethodAttributes methodAttributes) {
        return methodAttributes.TestFile();
    }

    /**
     * Returns 0 when DataRow is not set, which setUpMethod treats as no row.
     */
    public int getDataRow(MethodAttributes methodAttributes) {
        return methodAttributes.DataRow();
    }

    public int[] getDataColumns(MethodAttributes methodAttributes) {
        return methodAttributes.DataColumns();
    }
}
