/*
 * Runtime annotation on types or fields naming a Class, with a nullSafe flag that defaults to
 * true.
 */
package app.binding3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface TypeBinding {

    Class<?> value();

    boolean nullSafe() default true;
}
