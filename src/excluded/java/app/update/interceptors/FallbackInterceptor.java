/*
 * On a step failure or error, either retries the update with the package's fallback instance or
 * reports the failure to the listener. A retry happens only for a zstd package that is not updated
 * by patch and has a fallback. The retry builds check-update options with channel priority 2 and
 * the same listener, then runs a new pipeline on that fallback. If the retry throws, the listener
 * gets onChannelFailed and onUpdateFailed with the retry's exception instead of the original one.
 */
package app.update.interceptors;

import androidx.annotation.NonNull;

import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.e_2;
import com.bytedance.geckox.f_2;
import com.bytedance.geckox.g_2;
import com.bytedance.geckox.interceptors.i_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import logging.LogDispatcher;
import update.UpdateListener;

import java.util.Arrays;
import java.util.List;

public final class FallbackInterceptor extends InterceptorListener {
    public final UpdateListener listener;

    public FallbackInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onFailure(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        UpdatePackage up = chain.getOutputForType(i_2.class);
        up.toString();
        e.getMessage();
        List<Object> sinks = LogDispatcher.sinks;
        if (up.getIsZstd() && !up.getUpdateWithPatch() && up.hasFallback()) {
            // 使用 fallback 包重新更新
            final UpdateListener l = listener;
            up.toString();
            OptionCheckUpdateParams op = new OptionCheckUpdateParams();
            op.setChannelUpdatePriority(2);
            op.setListener(l);
            e_2 geckoContext = f_2.b_2.a.e();
            // With no context available, the retry is skipped and the listener is told nothing.
            if (geckoContext != null) {
                try {
                    g_2.h(geckoContext, op).proceed(Arrays.asList(up.fallbackInstance()));
                } catch (Exception e2) {
                    e2.getMessage();
                    List<Object> errorSinks = LogDispatcher.sinks;
                    if (l != null) {
                        l.onChannelFailed(up.getChannel());
                        l.onUpdateFailed(up, e2);
                    }
                }
            }
        } else {
            if (listener != null) {
                listener.onChannelFailed(up.getChannel());
                listener.onUpdateFailed(up, e);
            }
        }
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        // Errors take the same path as failures, so both can trigger the fallback retry.
        onFailure(chain, data, e);
    }
}
