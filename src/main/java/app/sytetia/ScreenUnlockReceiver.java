/*
 * Whenever a broadcast arrives, this receiver logs it as a screen unlock and queues a forced
 * redraw of the animation view on the main thread.
 */
package app.sytetia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenlafen.sytetia.util.SyteTiaLog;

import com.ss.android.common.utility.utils.MainThreadHandler;

public final class ScreenUnlockReceiver extends BroadcastReceiver {
   public final com.zenlafen.sytetia.ui.b_2 animaView;
   
   public ScreenUnlockReceiver(com.zenlafen.sytetia.ui.b_2 animaView) {
      this.animaView = animaView;
   }

   @Override // android.content.BroadcastReceiver
   public final void onReceive(Context context, Intent intent) {
      SyteTiaLog.b("SyteTiaView", "detect screen unlock, force redraw " + this);
      MainThreadHandler.getMainHandler().post(new Runnable() {
         @Override
         public final void run() {
            // Here this refers to the anonymous runnable, not the receiver, so the two log lines
            // print different objects.
            SyteTiaLog.b("SyteTiaView", "detect screen unlock, force redraw " + this + " run");
            // Hiding and then reshowing a visible view forces it to redraw, while views that are
            // invisible or gone are left alone.
            if (animaView.getVisibility() == View.VISIBLE) {
                animaView.setVisibility(View.INVISIBLE);
                animaView.setVisibility(View.VISIBLE);
            }

         }
      });
   }
}
