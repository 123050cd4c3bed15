// Stand-in for the network SDK's HTTP client (outside SDK, not served by any registry):
// the service method a request was made for, as a request's tag.
package com.bytedance.retrofit2;

import java.lang.reflect.Method;

public final class Invocation {
    private final Method method;

    public Invocation(Method method) {
        this.method = method;
    }

    public Method method() {
        return method;
    }
}
