/*
 * Interceptor contract: intercept gets a chain object exposing the request, a call, a
 * timeout-adjusted InterceptorChain, and b, which maps a Request to a z_2.
 */
package okhttp3;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import http.InterceptorChain;

public interface s_2 {
    public interface a_2 {
        @NotNull InterceptorChain a(int timeout, @NotNull TimeUnit timeUnit);

        @NotNull okhttp3.internal.connection.e_2 call();

        @NotNull z_2 b(@NotNull Request request);

        @NotNull Request request();
    }

    @NotNull z_2 intercept(@NotNull a_2 chain);
}
