/*
 * Wraps a BitmapLoader and holds the Handler that BitmapLoadTask posts its results to. Loading
 * passes straight through to the wrapped loader. The handler is not set here and must be assigned
 * before any task uses it.
 */
package app.push.notify;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import app.push.image.BitmapLoader;
import app.push.image.BitmapRequest;

public final class BitmapLoaderProxy implements BitmapLoader, Handler.Callback {
  public Handler handler;
  public final BitmapLoader loader;

  public BitmapLoaderProxy(BitmapLoader loader) {
    this.loader = loader;
  }

  @Override
  public final boolean handleMessage(Message message) {
    // Returning false leaves every message to the handler's own handling.
    return false;
  }

  @Override public final Bitmap loadBitmap(BitmapRequest request) {
    return this.loader.loadBitmap(request);
  }
}
