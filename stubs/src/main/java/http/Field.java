// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// a form field map; form bodies are not rebuilt.
package http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Field {
    boolean encode() default false;
}
