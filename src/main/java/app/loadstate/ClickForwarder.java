package app.loadstate;

import android.view.View;

import app.loadstate.retry.LoadRetryListener;

public final class ClickForwarder implements View.OnClickListener {
   public final LoadRetryListener listener;

   public ClickForwarder(LoadRetryListener listener) {
      this.listener = listener;
   }

   @Override
   public final void onClick(View v) {
      // A null listener is allowed, and clicks then do nothing.
      if (listener != null) {
         listener.onRetryClick();
      }

   }
}
