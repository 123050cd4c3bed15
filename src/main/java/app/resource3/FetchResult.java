package app.resource3;

import java.io.InputStream;

@Deprecated
public final class FetchResult {
    public int code;
    /**
     * Default text stays unless a failure path overwrites it.
     */
    public String message = "Unknown error occurs in requesting resource.";
    public InputStream stream;
}
