/*
 * Annotation with no elements, kept at runtime so that reflection can see it.
 */
package cyvidor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker {
}
