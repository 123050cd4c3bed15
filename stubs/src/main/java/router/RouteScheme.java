// Stand-in for the scheme router SDK (outside SDK, not served by any registry): the app's own
// URL scheme.
package router;

public class RouteScheme {
    private final String scheme;

    public RouteScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getScheme() {
        return scheme;
    }
}
