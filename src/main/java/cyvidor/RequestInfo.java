/*
 * Read-only view of a request, exposing its scheme, host, port, path, query, fragment, method,
 * headers, parameters and body. It also reports a status code and flags for caching, redirect and
 * security. No setters are declared, so implementations decide where the values come from.
 */
package cyvidor;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface RequestInfo {
    Map<String, List<String>> getHeaders();

    /**
     * Single-value lookups and getHeaders are unannotated; getParameters and getBody are annotated
     * non-null.
     */
    String getHeader(@NotNull String name);

    List<String> getHeaderValues(@NotNull String name);

    @NotNull
    String getHost();

    String getMethod();

    String getFragment();

    int getPort();

    String getQuery();

    String getQueryParam(@NotNull String name);

    @NotNull
    Map<String, List<String>> getParameters();

    @NotNull
    String getPath();

    @NotNull
    String getScheme();

    /**
     * Boxed Integer, unlike the primitive getPort, so it can be null.
     */
    Integer getStatusCode();

    boolean hasHeader(@NotNull String name);

    boolean isCached();

    boolean isRedirect();

    boolean isSecure();

    @NotNull
    String getBody();
}
