/*
 * Times the install step on the shared statistic model: onStart stores the current uptime in s,
 * and onEnd stores the elapsed milliseconds in k. For example, a start of 1,000 and an end of
 * 1,250 give k = 250. Errors go through PipelineStats.reportFailure, which also zeroes k and the
 * other phase durations.
 */
package app.update.interceptors;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计该步骤的耗时，失败时上报错误码 200
 */
public final class InstallInterceptor extends InterceptorListener {
    @Override
    public <T> void onStart(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.s = SystemClock.uptimeMillis();
    }

    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.k = SystemClock.uptimeMillis() - model.s;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        PipelineStats.reportFailure(chain, 200, e);
    }
}
