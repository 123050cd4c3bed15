/*
 * Adapts an HttpRequest and its SsHttpCall.a_2 task to the m0_2 interface, exposing the request's
 * priority level, throttle flag and metrics plus a caller-supplied order. Its run sets metrics.A
 * to now minus metrics.D and then passes the task to the executor instead of running it inline.
 */
package app.tnc;

import com.bytedance.retrofit2.RetrofitMetrics;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.retrofit2.m0_2;

import request.HttpRequest;

import java.util.concurrent.Executor;

public final class ThrottledCallWrapper implements m0_2 {
    public final HttpRequest call;
    public final Executor executor;
    public final Runnable task;
    public final int order;

    public ThrottledCallWrapper(HttpRequest call, Executor executor, SsHttpCall.a_2 task, int order) {
        this.call = call;
        this.executor = executor;
        this.task = task;
        this.order = order;
    }

    @Override
    public final void run() {
        call.metrics.A = System.currentTimeMillis() - call.metrics.D;
        executor.execute(task);

    }

    @Override
    public final int priority() {
        return call.priorityLevel;
    }

    @Override
    public final int C0() {
        return order;
    }

    @Override
    public final boolean G() {
        return call.throttleFlag;
    }

    @Override
    public final RetrofitMetrics B0() {
        return call.metrics;
    }
}
