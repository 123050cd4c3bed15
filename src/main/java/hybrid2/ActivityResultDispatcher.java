/*
 * Routes activity results to callbacks that callers register by request code in a public map that
 * keeps insertion order.
 */
package hybrid2;

import android.content.Intent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ActivityResultDispatcher implements ActivityResultListener {
    @NotNull
    public final Map<Integer, ActivityResultCallback> requestCallbacks = new LinkedHashMap<>();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A request code with no registered callback is ignored. The result code and intent are
        // not passed on to the callback.
        ActivityResultCallback activityResultCallback = this.requestCallbacks.get(Integer.valueOf(requestCode));
        if (activityResultCallback != null) {
            activityResultCallback.onResult();
        }
    }
}
