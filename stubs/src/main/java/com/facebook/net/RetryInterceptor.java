// Stand-in for the image network SDK's retry interceptor (outside SDK, served by no registry): a
// request that fails with an I/O error is tried again, up to the manager's number of tries.
package com.facebook.net;

import com.bytedance.retrofit2.SsResponse;

import java.io.UncheckedIOException;

import network.intercept.Interceptor;

public final class RetryInterceptor implements Interceptor {
    private final RetryInterceptManager manager;

    public RetryInterceptor(RetryInterceptManager manager) {
        this.manager = manager;
    }

    @Override
    public SsResponse<?> intercept(Chain chain) {
        int tries = Math.max(1, manager.f);
        for (int i = 1; ; i++) {
            try {
                return chain.proceed(chain.request());
            } catch (UncheckedIOException e) {
                if (!manager.d || i >= tries) {
                    throw e;
                }
            }
        }
    }
}
