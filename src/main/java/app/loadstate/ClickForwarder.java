/*
 * A click listener that turns every click into a reload request on the wrapped listener, and does
 * nothing if that listener is null.
 */
package app.loadstate;

import android.view.View;

import com.welsato.loadretry.listener.OnReloadListener;

public final class ClickForwarder implements View.OnClickListener {
   public final OnReloadListener listener;

   public ClickForwarder(OnReloadListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      if (listener != null) {
         listener.onReload();
      }

   }
}
