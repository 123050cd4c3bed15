// Stand-in for the image network SDK's retry manager (outside SDK, served by no registry): the
// connect and read/write timeouts of each try, the retry interceptors, and one client per image host.
package com.facebook.net;

import com.bytedance.retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import network.intercept.Interceptor;

public final class RetryInterceptManager {
    private static final RetryInterceptManager INSTANCE = new RetryInterceptManager();

    /** Connect timeouts (ms), one per try. */
    public List<Integer> a;
    /** Read/write timeouts (ms), one per try. */
    public List<Integer> b;
    /** Set once the timeouts and host clients are in place. */
    public boolean c;
    /** Retry on. */
    public boolean d;
    /** Host mapping on. */
    public boolean e;
    /** Number of tries. */
    public int f;
    /** Client per image host. */
    public Map<String, Retrofit> g;
    /** Interceptors of the host clients. */
    public List<Interceptor> h;

    public static RetryInterceptManager f() {
        return INSTANCE;
    }

    /** A copy of the timeouts, positive values only; type 1 is connect, 2 read/write. */
    public static List<Integer> b(List<Integer> timeouts, int type) {
        List<Integer> out = new ArrayList<>();
        for (Integer t : timeouts) {
            if (t != null && t > 0) {
                out.add(t);
            }
        }
        return out;
    }

    /** Whether the host clients run the retry interceptors. */
    public synchronized boolean g() {
        return f > 1;
    }
}
