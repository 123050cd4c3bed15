/*
 * Handles each message by unwrapping message.obj through HandlerHook.getMessageObj into a
 * RunnableHolder and running its runnable on this handler's looper thread.
 */
package player.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.player.sdk.v3.RunnableHolder;

public final class PlayerMessageHandler extends Handler {
    public PlayerMessageHandler(@NonNull Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(@NonNull Message message) {
        RunnableHolder holder = (RunnableHolder) HandlerHook.getMessageObj(message.obj);
        Runnable task = holder.runnable;
        task.run();
    }

}
