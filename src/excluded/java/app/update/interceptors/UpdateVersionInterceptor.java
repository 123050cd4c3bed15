/*
 * Each time its step proceeds, reads a Pair of UpdatePackage and Long from the chain's t_2 input
 * and passes both to the listener's onPackageVersion. A null listener skips the call. A null Long
 * in the pair throws NullPointerException when it is unboxed, before the callback runs.
 */
package app.update.interceptors;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.geckox.interceptors.t_2;
import com.bytedance.geckox.model.UpdatePackage;

import listener.InterceptorListener;
import update.UpdateListener;

public final class UpdateVersionInterceptor extends InterceptorListener {
    public final UpdateListener listener;

    public UpdateVersionInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onProceed(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull com.bytedance.pipeline.d_2 data) {
        @SuppressWarnings("unchecked")
        Pair<UpdatePackage, Long> pair = (Pair<UpdatePackage, Long>) chain.getInputForType(t_2.class);
        UpdatePackage up = pair.first;
        up.getChannel();
        if (listener != null) {
            pair.second.longValue();
            listener.onPackageVersion(up, pair.second);
        }
    }
}
