/*
 * A per-frame callback that passes the view's current bitmap buffer to its source, then stores the
 * buffer it gets back on the view.
 */
package app.sytetia;

import android.view.Choreographer;

import com.zenlafen.sytetia.drawable.BitmapBuffer;
import com.zenlafen.sytetia.ui.a_2;

public final class BitmapRedrawCallback implements Choreographer.FrameCallback {
   public final a_2 view;
   
   public BitmapRedrawCallback(a_2 view) {
      this.view = view;
   }

   @Override
   public final void doFrame(long nanoTime) {
      BitmapBuffer previous = view.g;
      view.g = view.a.c(view.g);
      // The view is invalidated only when the new buffer is non-null and is a different object
      // from the previous one.
      if (view.g != null && previous != view.g) {
         view.invalidate();
      }

   }
}
