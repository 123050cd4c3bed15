/*
 * Times the patch step on the shared statistic model, storing the start uptime in u and the
 * elapsed milliseconds in m. On error, a BytePatchException supplies its own code; any other
 * throwable is reported as 1099.
 */
package app.update.interceptors;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.BytePatchException;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计 patch 时的耗时
 */
public final class PatchInterceptor extends InterceptorListener {
    @Override
    public <T> void onStart(@NonNull com.bytedance.pipeline.b_2<T> cls, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(cls, false);
        model.u = SystemClock.uptimeMillis();
    }

    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> cls, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(cls, false);
        model.m = SystemClock.uptimeMillis() - model.u;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        int errorCode = 1099;
        if (e instanceof BytePatchException) {
            // The code is passed through unchanged, so its range is whatever the exception
            // carries.
            errorCode = ((BytePatchException) e).getCode();
        }
        PipelineStats.reportFailure(chain, errorCode, e);
    }
}
