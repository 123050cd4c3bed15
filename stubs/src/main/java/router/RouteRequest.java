// Stand-in for the scheme router SDK (outside SDK, not served by any registry): the route being
// opened, as interceptors see it; redirect replaces the URL that is resolved to a page.
package router;

import android.content.Intent;

public class RouteRequest {
    private final String originUrl;
    private String url;
    private final Intent intent;

    public RouteRequest(String originUrl, Intent intent) {
        this.originUrl = originUrl;
        this.url = originUrl;
        this.intent = intent;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public String getUrl() {
        return url;
    }

    public Intent getIntent() {
        return intent;
    }

    public void redirect(String url) {
        this.url = url;
    }

    public String getSourceUrl() {
        return originUrl;
    }

    public String getTargetUrl() {
        return url;
    }

    public void updateUrl(String url) {
        redirect(url);
    }
}
