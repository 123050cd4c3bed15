// Stand-in for the scheme router SDK (outside SDK, not served by any registry): builds routes
// from app URLs and opens them. Interceptors run in registry order; the first that matches and
// returns true from intercept handles the route. Otherwise the (possibly redirected) URL's host and
// path are looked up in the route table and that activity is started with the route's intent.
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SchemeRouter {
    private static final String TAG = "SchemeRouter";

    private SchemeRouter() {
    }

    public static RouteBuilder buildRoute(Context context, String url) {
        return new RouteBuilder(context, url);
    }

    public static RouteBuilder build(Context context, String url) {
        return buildRoute(context, url);
    }

    public static RouteBuilder createRoute(Context context, String url) {
        return buildRoute(context, url);
    }

    public static RouteBuilder route(Context context, String url) {
        return buildRoute(context, url);
    }

    public static void addInterceptor(SmartRouterInterceptor interceptor) {
        if (interceptor == null) return;
        SmartRouterRegistry.InterceptorChain chain = SmartRouterRegistry.Holder.instance.getInterceptorChain();
        synchronized (chain) {
            if (chain.getInterceptors() == null) chain.setInterceptors(new LinkedList<>());
            chain.getInterceptors().add(interceptor);
        }
    }

    /** The activity class name for a URL, or null when the route table has no page for it. */
    public static String resolve(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        String key = (uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath());
        SmartRouterRegistry.RouteMapper mapper = SmartRouterRegistry.Holder.instance.getRouteMapper();
        synchronized (mapper.getLock()) {
            return mapper.getRoutes().get(key);
        }
    }

    static boolean open(RouteBuilder builder, int requestCode) {
        Context context = builder.getContext();
        Intent intent = builder.getIntent();
        RouteRequest request = new RouteRequest(builder.getUrl(), intent);
        List<SmartRouterInterceptor> interceptors;
        SmartRouterRegistry.InterceptorChain chain = SmartRouterRegistry.Holder.instance.getInterceptorChain();
        synchronized (chain) {
            interceptors = chain.getInterceptors() == null ? new ArrayList<>() : new ArrayList<>(chain.getInterceptors());
        }
        for (SmartRouterInterceptor interceptor : interceptors) {
            if (interceptor.matches(request) && interceptor.intercept(context, request)) return true;
        }
        String url = request.getUrl();
        if (url != null && !url.equals(request.getOriginUrl())) RouteBuilder.putQueryParameters(intent, url);
        String target = resolve(url);
        if (target == null || context == null) {
            Log.w(TAG, "no page for route " + url);
            return false;
        }
        intent.setClassName(context, target);
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }
}
