/*
 * Marker annotation with no elements, retained at runtime so reflection can detect it.
 */
package cyvidor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeMarker2 {
}
