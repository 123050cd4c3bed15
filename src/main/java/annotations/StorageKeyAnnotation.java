package annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The settings id that a settings interface is bound to (SettingsManager checks it) and the name of
 * the store that keeps its values.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface StorageKeyAnnotation {
    String settingsId() default "";

    String storageKey() default "";
}
