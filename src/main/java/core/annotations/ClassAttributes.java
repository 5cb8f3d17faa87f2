package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To define class level variables.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ClassAttributes {

    /**
     * Data File Path (Keywords)
     *
     * @return Constant File Name
     */
    String DataFile() default "";


    /**
     * Base Application URL
     *
     * @return Base URL
     */
    String BaseURL() default "";

    /**
     * Test Priorities File
     *
     * @return Test Priorities File Name
     */
    String TestFile() default "";

    /**
     * Capabilities file
     *
     * @return Capabilities file name
     */
    String CapabilitiesFile() default "";
}
