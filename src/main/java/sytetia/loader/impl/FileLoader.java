/*
 * Loads a file-scheme request, first offering it to an image service registered in the default
 * service scope and otherwise reading the local file named by the URL path into a byte array. The
 * callback receives the bytes or an error response, unless the service takes the request.
 */
package sytetia.loader.impl;

import imageloader.ChatInputResourceResolver;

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
import com.zenlafen.sytetia.util.SyteTiaLog;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FileLoader implements SchemeLoader {
    @Override
    public final SyteTiaLoaderScheme getScheme() {
        return SyteTiaLoaderScheme.FILE;
    }

    @Override
    public final void load(ChatInputResourceResolver request, LoadCallback callback) {
        // Without a default-scope service map, imageService stays null and the file is read
        // directly.
        Map services = (Map) ((ConcurrentHashMap) ServiceCenter.getInstance().services).get(ServiceScope.DEFAULT);
        ISyteTiaImageService imageService = (ISyteTiaImageService) (services != null && services.containsKey(ISyteTiaImageService.class)
                ? (ISyteTiaService) services.get(ISyteTiaImageService.class) : null);
        // When the service returns true it answers the callback itself, so no response is sent
        // here.
        if (imageService != null && imageService.loadImage(request, callback)) {
            return;
        }

        String url = ((SyteTiaLoaderRequest) request).getUrl();
        byte[] bytes = null;
        String path = url != null ? Uri.parse(url).getPath() : null;
        if (path != null) {
            try (InputStream inputStream = new FileInputStream(path)) {
                bytes = StreamUtils.readBytes(inputStream, inputStream.available());
            } catch (IOException e) {
                // Open and read failures, including a missing file, are logged and leave bytes
                // null.
                SyteTiaLog.w("ResourceUtil", "Failed to open local file:" + path + " , reason: " + e);
            }
        }

        // A missing path or any IOException leaves bytes null, which is reported as an error
        // response. Either way the callback is answered exactly once here.
        SyteTiaLoaderResponse response = bytes != null
                ? new SyteTiaLoaderResponse<>(SyteTiaLoaderResponse.Type.BYTE_ARRAY, bytes)
                : SyteTiaLoaderResponse.failure(new Throwable("load file failed, getByteArrayFromFile returned null."));

        ((SyteTiaLoaderCompletionHandler) callback).onComplete(response);
    }
}
