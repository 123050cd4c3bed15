/*
 * Shared statistics support for the update pipeline. init registers a statistics interceptor per
 * step type in InterceptorRegistry, and the helpers let those interceptors find the current
 * UpdatePackage and its statistic model. obtainStatisticModel creates one model per package on
 * first use and stores it on the package, so every interceptor for that package writes into the
 * same object. reportFailure records a code and message on the package's download record; on the
 * package's last step it also finishes the package and reports a failed result.
 */
package app.update.interceptors;

import android.os.SystemClock;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.StorageNotAvailableException;
import com.bytedance.geckox.interceptors.h_2;
import com.bytedance.geckox.interceptors.m_2;
import com.bytedance.geckox.interceptors.q_2;
import com.bytedance.geckox.interceptors.r_2;
import com.bytedance.geckox.interceptors.s_2;
import com.bytedance.geckox.interceptors.u_2;
import com.bytedance.geckox.interceptors.v_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.geckox.statistic.model.e_2;
import com.bytedance.pipeline.b_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import logging.LogDispatcher;
import app.gecko.pipeline.PackageApplyInterceptor;
import app.gecko.pipeline.ZstdDecompressInterceptor;
import update.InterceptorRegistry;
import update.UpdateListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PipelineStats {

    /**
     * Set before registering, so any later call to init returns immediately.
     */
    public static boolean initialized = false;
    public static Map<UpdateListener, Map<Class<? extends d_2<?, ?>>, InterceptorListener>> interceptorRegistry = null;
    /**
     * Registered for v_2. It times that step in w and o on the package's model, but only when the
     * step data is a Pair carrying an UpdatePackage that already has a model. Errors are reported
     * with code 400.
     */
    public static final InterceptorListener statisticsInterceptor = new InterceptorListener() {
        @Override
        public <T> void onStart(@NonNull b_2<T> chain, @NonNull d_2 data) {
            if (data.b instanceof Pair && ((Pair<?, ?>) data.b).second instanceof UpdatePackage) {
                UpdatePackage updatePackage = (UpdatePackage) ((Pair<?, ?>) data.b).second;
                e_2 statsModel = updatePackage.getStatisticModel();
                if (statsModel != null) {
                    statsModel.w = SystemClock.uptimeMillis();
                }
            }
        }

        @Override
        public <T> void onEnd(@NonNull b_2<T> chain, @NonNull d_2 data) {
            if (data.b instanceof Pair && ((Pair<?, ?>) data.b).second instanceof UpdatePackage) {
                UpdatePackage updatePackage = (UpdatePackage) ((Pair<?, ?>) data.b).second;
                e_2 statsModel = updatePackage.getStatisticModel();
                if (statsModel != null) {
                    statsModel.o = SystemClock.uptimeMillis() - statsModel.w;
                }
            }
        }

        @Override
        public <T> void onError(@NonNull b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
            PipelineStats.reportFailure(chain, 400, e);
        }
    };

    public static void init() {
        if (initialized) return;
        initialized = true;

        // Each step class gets a new interceptor instance, except v_2, which uses the shared
        // statisticsInterceptor.
        InterceptorRegistry.register(h_2.class, new StatisticsInterceptor());
        InterceptorRegistry.register(s_2.class, new ErrorCodeInterceptor());
        InterceptorRegistry.register(u_2.class, new InstallInterceptor());
        InterceptorRegistry.register(r_2.class, new CompleteInterceptor());
        InterceptorRegistry.register(m_2.class, new VerifyInterceptor());
        InterceptorRegistry.register(ZstdDecompressInterceptor.class, new DecompressInterceptor());
        InterceptorRegistry.register(PackageApplyInterceptor.class, new PatchInterceptor());
        InterceptorRegistry.register(v_2.class, statisticsInterceptor);
    }

    /**
     * Reads the s_2 input first and falls back to q_2 when the chain rejects that type with
     * IllegalArgumentException; other exceptions propagate.
     */
    public static <T> UpdatePackage getUpdatePackage(b_2<T> chain) {
        try {
            return (UpdatePackage) chain.getInputForType(s_2.class);
        } catch (IllegalArgumentException e) {
            UpdatePackage up = (UpdatePackage) chain.getInputForType(q_2.class);
            return up;
        }
    }

    public static <T> void reportFailure(b_2<T> chain, int code, Throwable e) {
        UpdatePackage up = getUpdatePackage(chain);
        e_2 model = obtainStatisticModel(chain, false);
        // Zeroes every phase duration and the pause time, so the failed run carries no phase
        // timings.
        model.h = 0;
        model.j = 0;
        model.k = 0;
        model.l = 0;
        model.m = 0;
        model.n = 0;
        model.x = 0;
        e_2.a_2 downloadModel = model.b(up, false);
        downloadModel.b = false;
        downloadModel.c = code;
        downloadModel.d = e.getMessage();

        // Only the last step finishes the package; earlier steps just mark the download record
        // failed. The storage flag tells the tracker whether storage was unavailable.
        if (up.isLastStep()) {
            model.d = false;
            model.f = SystemClock.uptimeMillis() - model.q; // 总时长
            ReportHelper.onFinished(up);
            ConcurrentHashMap<Long, TaskStats> tasks = UpdateResultTracker.tasks;
            UpdateResultTracker.report(up, false,
                    e instanceof StorageNotAvailableException, e.getMessage());
        }
    }

    /**
     * addTab matters only when the model is first created: false sets e to true, while true leaves
     * it unset.
     */
    @NonNull
    public static <T> e_2 obtainStatisticModel(b_2<T> chain, boolean addTab) {
        UpdatePackage up = getUpdatePackage(chain);
        e_2 model = up.getStatisticModel();
        if (model == null) {
            model = new e_2();
            model.b = (Integer) chain.getPipelineData("req_type");
            model.c = (Integer) chain.getPipelineData("sync_task_id");
            model.a = (Integer) chain.getPipelineData("update_priority");
            model.q = SystemClock.uptimeMillis();
            // A positive pause is moved into the model and cleared on the package so it is counted
            // once; for example, a 300 ms pause sets x to 300 and durationPause to 0.
            if (up.durationPause > 0) {
                model.x = up.durationPause;
                up.durationPause = 0;
            }
            up.setStatisticModel(model);
            if (!addTab) {
                model.e = true;
                List<Object> sinks = LogDispatcher.sinks;
            }
        }
        return model;
    }
}
