/*
 * Loads a notification image off the posting thread, then posts back to the owner's handler to
 * show the notification. A failed load, a null image or a recycled image all lead to a
 * notification without an image. The callback must be a NotifyTaskArgs, which the constructor
 * ensures, because the posted code casts it to reach the builder.
 */
package app.push.notify;

import android.graphics.Bitmap;

import app.push.image.BitmapRequest;

public final class BitmapLoadTask implements Runnable {
  public final BitmapLoaderProxy owner;
  public final BitmapRequest loadRequest;
  public final NotificationBuilder.PostCallback callback;

  public BitmapLoadTask(BitmapLoaderProxy owner, BitmapRequest loadRequest, NotifyTaskArgs callback) {
    this.owner = owner;
    this.loadRequest = loadRequest;
    this.callback = callback;
  }

  @Override public final void run() {
    Bitmap loaded = null;
    try {
      // Any exception from the loader is printed and treated the same as a missing image.
      loaded = this.owner.loader.loadBitmap(this.loadRequest);
    } catch (Throwable e) {
      e.printStackTrace();
    }

    final BitmapLoadTask target = this;
    final Bitmap bitmap = loaded;
    // Showing happens on the handler's thread, so the handler must be set on the owner before this
    // task runs.
    this.owner.handler.post(new Runnable() {
      @Override public final void run() {
        if (bitmap == null || bitmap.isRecycled()) {
          NotifyTaskArgs args = (NotifyTaskArgs) target.callback;
          args.builder.showNotification(args.context, args.notifyId, args.pushInfo, null);
        } else {
          NotifyTaskArgs args1 = (NotifyTaskArgs) target.callback;
          args1.builder.showNotification(args1.context, args1.notifyId, args1.pushInfo, bitmap);
        }
      }
    });
  }
}
