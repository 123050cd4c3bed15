/*
 * Applies an icon bitmap loaded by URL to a share item's holder. The update is posted to the main
 * thread, so the view is touched there whichever thread reports success. Null or recycled bitmaps,
 * and failures, leave the icon unchanged.
 */
package share.panel2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import share.panel.BitmapCallback;

public final class ThumbnailLoadCallback implements BitmapCallback
{
	public final ShareItemViewHolder holder;
	
	public ThumbnailLoadCallback(ShareItemViewHolder h)
	{
		holder = h;
	}
	
	@Override
	public void onSuccess(final Bitmap bitmap)
	{
		if ((bitmap != null) && !bitmap.isRecycled()) {
			Handler handler = new Handler(Looper.getMainLooper());
			Runnable runnable = new Runnable() {
				public void run() {
					holder.icon.setImageBitmap(bitmap);
				}
			};
			handler.post(runnable);
		}
	}
	
	@Override
	public void onFailed() {}
}
