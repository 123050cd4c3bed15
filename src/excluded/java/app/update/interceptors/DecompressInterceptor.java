/*
 * Times the zstd decompression step on the shared statistic model: onStart stores the current
 * uptime in t, and onEnd stores the elapsed milliseconds in l. onStart must run before onEnd, or
 * the difference is taken from whatever t held.
 */
package app.update.interceptors;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.ActiveMD5Exception;
import com.bytedance.geckox.exception.DecompressZstdException;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计 zstd 解压时的耗时
 */
public final class DecompressInterceptor extends InterceptorListener {
    @Override
    public <T> void onStart(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.t = SystemClock.uptimeMillis();
    }

    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.l = SystemClock.uptimeMillis() - model.t;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        // 400 is used for a zstd decompression failure, 401 for an MD5 mismatch, and 402 for any
        // other throwable.
        int errorCode = 402;
        if (e instanceof DecompressZstdException) {
            errorCode = 400;
        } else if (e instanceof ActiveMD5Exception) {
            errorCode = 401;
        }
        PipelineStats.reportFailure(chain, errorCode, e);
    }
}
