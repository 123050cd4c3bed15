// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the chain a call runs its interceptors on (SsHttpCall's); the request is the one this link got.
package network.intercept;

import http.Request;

public abstract class RealInterceptorChain implements Interceptor.Chain {
    public Request getRequest() {
        return request();
    }
}
