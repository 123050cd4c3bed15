/*
 * When the final step ends, fills the package's shared statistic model with total and per-phase
 * durations and the time since app cold start. It then marks the package finished and reports a
 * successful result. On error it reports code 500 through PipelineStats.
 */
package app.update.interceptors;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.f_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计更新完成时的耗时与相关信息
 */
public final class CompleteInterceptor extends InterceptorListener {
    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        UpdatePackage up = PipelineStats.getUpdatePackage(chain);
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.d = true;
        long now = SystemClock.uptimeMillis();
        model.f = now - model.q; // 总时长
        e_2.a_2 downloadModel = model.b(up, false);
        downloadModel.b = true;
        model.g = now - downloadModel.h;
        // j is g minus the download time h that StatisticsInterceptor accumulates across attempts;
        // for example, g = 900 ms and h = 600 ms give j = 300 ms.
        model.j = model.g - model.h;

        f_2 globals = f_2.b_2.a;
        globals.a();
        GeckoGlobalConfig config = globals.d;
        if (config != null) {
            // This is set only when the global config is present; otherwise p keeps whatever value
            // it already held.
            model.p = System.currentTimeMillis() - config.getAppColdStartTime();
        }
        ReportHelper.onFinished(up);

        UpdateResultTracker.report(up, true, false, null);
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        PipelineStats.reportFailure(chain, 500, e);
    }
}
