// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the argument is added to the URL's query under the given name (left out when null).
package http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Query {
    String value();
}
