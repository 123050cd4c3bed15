/*
 * When its step ends, passes the UpdatePackage from the chain's j_2 input to the listener's
 * onDownloadSucceeded; a null listener skips the call.
 */
package app.update.interceptors;

import androidx.annotation.NonNull;

import com.bytedance.geckox.interceptors.j_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import logging.LogDispatcher;
import update.UpdateListener;

import java.util.List;

public final class UpdateStartInterceptor extends InterceptorListener {

    public final UpdateListener listener;

    public UpdateStartInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onEnd(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        UpdatePackage up = chain.getInputForType(j_2.class);
        up.toString();
        List<Object> sinks = LogDispatcher.sinks;
        if (listener != null) {
            listener.onDownloadSucceeded(up);
        }
    }
}
