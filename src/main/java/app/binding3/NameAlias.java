/*
 * Runtime-visible annotation for fields and methods, giving a main name string and an optional
 * array of alternates, empty by default.
 */
package app.binding3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface NameAlias {

    String value();

    String[] alternate() default {};
}
