// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// marks a multipart request; the multipart body itself is not rebuilt.
package http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Multipart {
}
