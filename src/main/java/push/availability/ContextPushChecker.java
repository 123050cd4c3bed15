/*
 * Reports a push channel as available only when the channel is non-null and its own
 * isPushAvailable check passes for the stored Context and push type.
 */
package push.availability;

import android.content.Context;

import app.push.PushChannel;

public final class ContextPushChecker extends PushChecker {
    public final Context context;

    public ContextPushChecker(Context context) {
        this.context = context;
    }

    @Override // push.availability.PushChecker
    public final boolean isAvailable(PushChannel pushChannel, int pushType) {
        // A null channel short-circuits to false, so isPushAvailable is never called on null.
        return pushChannel != null && pushChannel.isPushAvailable(this.context, pushType);
    }
}
