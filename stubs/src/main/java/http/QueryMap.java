// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the argument's entries are added to the URL's query; null values are left out.
package http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface QueryMap {
    boolean encode() default false;
}
