/*
 * Times each download attempt on the shared statistic model. onStart records the start uptime in r
 * and the attempt's URI on the package's download record. onEnd stores the attempt's duration in i
 * and adds it to the running total h. onError adds the partial time to h and increments f on the
 * download record. Because h accumulates, retries add up; for example, a failed 200 ms attempt
 * followed by a 500 ms success leave h at 700.
 */
package app.update.interceptors;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.geckox.interceptors.s_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.b_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;

/**
 * 统计下载的耗时
 */
public final class StatisticsInterceptor extends InterceptorListener {

    @Override
    public <T> void onEnd(@NonNull b_2<T> chain, @NonNull d_2 data) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.i = SystemClock.uptimeMillis() - model.r;
        model.h += model.i;
    }

    @Override
    public <T> void onStart(@NonNull b_2<T> chain, @NonNull d_2 data) {
        @SuppressWarnings("unchecked")
        Pair<Uri, UpdatePackage> pair = (Pair<Uri, UpdatePackage>) chain.getOutputForType(s_2.class);
        UpdatePackage up = pair.second;
        e_2 model = PipelineStats.obtainStatisticModel(chain, true);
        model.r = SystemClock.uptimeMillis();
        model.b(up, true).e = pair.first.toString();
    }

    @Override
    public <T> void onError(@NonNull b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        e_2 model = PipelineStats.obtainStatisticModel(chain, false);
        model.h += SystemClock.uptimeMillis() - model.r;
        UpdatePackage up = chain.getInputForType(s_2.class);
        e_2.a_2 downloadModel = PipelineStats.obtainStatisticModel(chain, false).b(up, false);
        downloadModel.f += 1;
    }
}
