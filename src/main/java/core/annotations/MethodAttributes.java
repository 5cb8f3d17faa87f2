package core.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * To define method level variables.
 */

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodAttributes {

    /**
     * Data Row
     * If Required
     *
     * @return Data Row or Line Number
     */
    int DataRow() default 0;

    /**
     * Data Columns
     * Specify columns numbers if required
     *
     * @return Data Columns Numbers
     */
    int[] DataColumns() default 0;

    /**
     * This attribute can be used to pass any type of resources need in the method
     * Example: Data File, Data Set, Constant File
     *
     * @return File Name/Path
     */
    String TestFile() default "";
}
