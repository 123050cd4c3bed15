/*
 * Loads an asset-scheme request, either through an image service registered in the default service
 * scope or by reading the named file from the app's assets into a byte array. The service is asked
 * first, and if it accepts the request it owns the callback. Otherwise the URL path, minus its
 * leading slash, names the asset, and the callback receives the bytes or an error response.
 */
package sytetia.loader.impl;

import imageloader.ChatInputResourceResolver;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import sytetia.service.ServiceCenter;
import sytetia.service.ServiceScope;
import sytetia.util.StreamUtils;

import com.zenlafen.sytetia.loader.SyteTiaLoaderCompletionHandler;
import com.zenlafen.sytetia.loader.SyteTiaLoaderRequest;
import com.zenlafen.sytetia.loader.SyteTiaLoaderResponse;
import com.zenlafen.sytetia.loader.SyteTiaLoaderScheme;
import com.zenlafen.sytetia.service.ISyteTiaImageService;
import com.zenlafen.sytetia.service.ISyteTiaService;
import com.zenlafen.sytetia.util.SyteTia;
import com.zenlafen.sytetia.util.SyteTiaLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AssetLoader implements SchemeLoader {
    @Override
    public final SyteTiaLoaderScheme getScheme() {
        return SyteTiaLoaderScheme.ASSET;
    }

    @Override
    public final void load(ChatInputResourceResolver request, LoadCallback callback) {
        // The default-scope map may be absent, in which case no image service is used and the
        // asset is read directly.
        Map services = (Map) ((ConcurrentHashMap) ServiceCenter.getInstance().services).get(ServiceScope.DEFAULT);
        byte[] bytes = null;
        ISyteTiaImageService imageService = (ISyteTiaImageService) (services != null && services.containsKey(ISyteTiaImageService.class)
                ? (ISyteTiaService) services.get(ISyteTiaImageService.class) : null);
        // A true return means the service has taken the request and will answer the callback
        // itself, so returning here avoids a second response.
        if (imageService != null && imageService.loadImage(request, callback)) {
            return;
        }

        SyteTiaLoaderResponse response;
        String url = ((SyteTiaLoaderRequest) request).getUrl();
        Uri uri = url != null ? Uri.parse(url) : null;
        Context context = SyteTia.getInstance().context;
        AssetManager assets = context != null ? context.getAssets() : null;
        String path = uri != null ? uri.getPath() : null;
        if (assets != null && path != null && !path.isEmpty()) {
            String assetName = path.substring(1);
            // The stream is closed by try-with-resources whether or not reading succeeds.
            try (InputStream inputStream = assets.open(assetName)) {
                bytes = StreamUtils.readBytes(inputStream, inputStream.available());
            } catch (IOException e) {
                // A failed open or read is only logged here and leaves bytes null.
                SyteTiaLog.w("ResourceUtil", "Failed to open asset: " + assetName + " , reason: " + e);
            }
        }

        // bytes stays null when there is no context, asset manager or path, or when opening or
        // reading fails. The callback then gets an error response instead of nothing.
        if (bytes == null) {
            response = SyteTiaLoaderResponse.failure(new Throwable("failed to load asset"));
        } else {
            response = new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BYTE_ARRAY, bytes);
        }

        ((SyteTiaLoaderCompletionHandler) callback).onComplete(response);
    }
}
