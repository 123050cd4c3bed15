/*
 * Adds no members to Interceptor; it only gives that contract a separate type.
 */
package retrofit.interceptors;

import network.intercept.Interceptor;

public interface RetrofitInterceptor extends Interceptor {
}
