/*
 * Forwards the outcome of a pipeline step to an UpdateListener. When the step ends or fails and
 * its data is a Pair whose second element is an UpdatePackage, onSucceeded or onFailed is called;
 * any other step data is ignored.
 */
package app.update.interceptors;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.b_2;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import update.UpdateListener;

public final class CallbackInterceptor extends InterceptorListener {

    /**
     * May be null; both callbacks check it first, so a null listener turns the interceptor into a
     * no-op.
     */
    public final UpdateListener listener;

    public CallbackInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onEnd(@NonNull b_2<T> chain, @NonNull d_2 data) {
        if (data.b instanceof Pair && ((Pair<?, ?>) data.b).second instanceof UpdatePackage) {
            UpdatePackage up = (UpdatePackage) ((Pair<?, ?>) data.b).second;
            if (listener != null) {
                listener.onSucceeded();
            }
        }
    }

    @Override
    public <T> void onError(@NonNull b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        if (data.b instanceof Pair && ((Pair<?, ?>) data.b).second instanceof UpdatePackage) {
            UpdatePackage up = (UpdatePackage) ((Pair<?, ?>) data.b).second;
            if (listener != null) {
                listener.onFailed();
            }
        }
    }
}
