/*
 * Calls the listener's onFailed whenever the attached step reports an error, whatever the error
 * type.
 */
package app.update.interceptors;

import androidx.annotation.NonNull;

import com.bytedance.geckox.interceptors.j_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import update.UpdateListener;

public final class FailureInterceptor extends InterceptorListener {
    /**
     * Set once at construction and may be null, in which case errors cause no callback.
     */
    public final UpdateListener listener;

    public FailureInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        UpdatePackage up = chain.getOutputForType(j_2.class);
        if (listener != null) {
            listener.onFailed();
        }
    }
}
