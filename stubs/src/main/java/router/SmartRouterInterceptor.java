// Stand-in for the scheme router SDK (outside SDK, not served by any registry): an interceptor
// sees each route before it opens; returning true from intercept means it handled the route.
package router;

import android.content.Context;

public interface SmartRouterInterceptor {

    boolean matches(RouteRequest request);

    boolean intercept(Context context, RouteRequest request);
}
