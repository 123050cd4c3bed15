/*
 * Callback that receives a Bitmap on success, or a failure notice with no data.
 */
package share.panel;

import android.graphics.Bitmap;

public interface BitmapCallback {
    public void onSuccess(Bitmap bitmap);
    public void onFailed();
}
