// Stand-in for the scheme router SDK (outside SDK, not served by any registry): the route table
// (page key -> activity class name; the key is the URL's host and path, "homePage" for
// "pribelor://homePage") and the interceptors that every route passes, in order.
package router;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SmartRouterRegistry {

    public static final class Holder {
        public static final SmartRouterRegistry instance = new SmartRouterRegistry();
    }

    public static final class RouteMapper {
        private final Object lock = new Object();
        private final Map<String, String> routes = new HashMap<>();

        public Object getLock() {
            return lock;
        }

        public Map<String, String> getRoutes() {
            return routes;
        }
    }

    public static final class InterceptorChain {
        private List<SmartRouterInterceptor> interceptors;

        public List<SmartRouterInterceptor> getInterceptors() {
            return interceptors;
        }

        public void setInterceptors(List<SmartRouterInterceptor> interceptors) {
            this.interceptors = interceptors;
        }
    }

    private final RouteMapper routeMapper = new RouteMapper();
    private final InterceptorChain interceptorChain = new InterceptorChain();
    private SmartRouterInterceptor defaultInterceptor;
    private RouteScheme scheme;

    public RouteMapper getRouteMapper() {
        return routeMapper;
    }

    public InterceptorChain getInterceptorChain() {
        return interceptorChain;
    }

    public SmartRouterInterceptor getDefaultInterceptor() {
        return defaultInterceptor;
    }

    public RouteScheme getScheme() {
        return scheme;
    }

    public void setScheme(RouteScheme scheme) {
        this.scheme = scheme;
    }
}
