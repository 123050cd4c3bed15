/*
 * Decodes the base64 payload of a data URL and answers the callback with a decoded bitmap when the
 * request carries dimensions, or with the raw bytes otherwise. Any Exception along the way becomes
 * a failure response.
 */
package sytetia.loader.impl;

import imageloader.ChatInputResourceResolver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler;
import com.zenlafen.sytetia.loader.SyteTiaLoaderRequest;
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse;
import com.zenlafen.sytetia.loader.SyteTiaLoaderScheme;

public final class DataUrlLoader implements SchemeLoader {
    @Override
    public final SyteTiaLoaderScheme getScheme() {
        return SyteTiaLoaderScheme.DATA_URL;
    }

    @Override
    public final void load(ChatInputResourceResolver request, LoadCallback callback) {
        SyteTiaLoaderResponse response;
        try {
            try {
                SyteTiaLoaderRequest syteTiaRequest = (SyteTiaLoaderRequest) request;
                String url = syteTiaRequest.getUrl();
                // The payload starts seven characters after the marker: for
                // data:image/png;base64,AAAA the marker sits at index 15, so decoding starts at
                // 22. A null URL throws here and becomes a failure response.
                byte[] bytes = Base64.decode(url.substring(url.indexOf("base64,") + 7), 0);
                if (syteTiaRequest.getDimensions() != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    if (bitmap == null) {
                        // decodeByteArray returns null for bytes that are not an image, so this
                        // turns that case into a failure response.
                        throw new IllegalArgumentException("Data URL does not contain a decodable image");
                    }
                    response = new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BITMAP, new BitmapHolder(bitmap));
                } else {
                    response = new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BYTE_ARRAY, bytes);
                }
            } catch (Exception e) {
                response = SyteTiaLoaderResponse.failure(e);
            }
        } catch (Throwable e) {
            ((SyteTiaLoaderCompletionHandler) callback).onComplete(null);
            // Only throwables that are not Exceptions reach this handler; the callback has already
            // been given null before the throwable is rethrown.
            throw e;
        }
        ((SyteTiaLoaderCompletionHandler) callback).onComplete(response);
    }
}
