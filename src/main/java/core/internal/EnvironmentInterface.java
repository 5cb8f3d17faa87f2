package core.internal;

/**
 * Fields of an interface are implicitly public, static and final.
 */
public interface EnvironmentInterface {

    /**
     * Folder of the files made during a test: it ends in a separator so a file name can be
     * appended, lies under src/ so FileHelper finds its files, and is deleted after each test.
     */
    String TEMP_RESOURCES_PATH = "src/test/resources/temp/";
}
