/*
 * Times the verification step on the shared statistic model, storing the start uptime in v and the
 * elapsed milliseconds in n; for example, 5,000 to 5,040 gives 40. On error it reports 301 for an
 * MD5 mismatch and 300 for anything else through PipelineStats, which also zeroes n and the other
 * phase durations.
 */
package app.update.interceptors;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.ActiveMD5Exception;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计校验数据时的耗时
 */
public final class VerifyInterceptor extends InterceptorListener {
    @Override
    public <T> void onStart(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.v = SystemClock.uptimeMillis();
    }

    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.n = SystemClock.uptimeMillis() - model.v;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        int errorCode = 300;
        if (e instanceof ActiveMD5Exception) {
            errorCode = 301;
        }
        PipelineStats.reportFailure(chain, errorCode, e);
    }
}
