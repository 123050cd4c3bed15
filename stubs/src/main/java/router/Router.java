// Stand-in for the scheme router SDK (outside SDK, not served by any registry): the same routes as
// SchemeRouter under the name some callers use, with the home page's URL.
package router;

import android.content.Context;

public final class Router {
    public static final String HOME = "pribelor://homePage";

    private Router() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return SchemeRouter.buildRoute(context, url);
    }

    public static RouteBuilder build(Context context, String url) {
        return SchemeRouter.buildRoute(context, url);
    }

    public static RouteBuilder route(Context context, String url) {
        return SchemeRouter.buildRoute(context, url);
    }

    public static boolean open(Context context, String url) {
        return SchemeRouter.buildRoute(context, url).open();
    }
}
