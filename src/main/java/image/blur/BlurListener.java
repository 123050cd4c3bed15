/*
 * Callback for a blur result: an error code with its cause, or the drawn state with the options
 * and size used.
 */
package image.blur;

import lynx.image.ImageDrawState;

public interface BlurListener {
    void onError(int i, Throwable th);

    void onSuccess(ImageDrawState imageDrawState, BlurOptions blurOptions, ImageSize imageSize);
}
