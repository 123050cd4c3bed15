/*
 * Runtime-retained method annotation carrying one boolean flag that can be read through
 * reflection.
 */
package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RpcFlag {

    /**
     * The flag is true whenever the annotation is present but gives no value.
     */
    boolean value() default true;

}
