/*
 * Starts a decoded-image fetch through the Fresco image pipeline when a request carries target
 * dimensions, and reports whether it did. The decode is forced to a static ARGB_8888 bitmap at
 * high priority, at half size on some devices. Results go from the data source to an
 * ImageDataSubscriber, which holds a ResultDispatcher that forwards them to the loader callback.
 */
package sytetia.loader.impl;

import android.graphics.Bitmap;
import android.net.Uri;

import sytetia.util.DeviceInfo;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenlafen.sytetia.loader.SyteTiaLoaderRequest;

import imageloader.ChatInputResourceResolver;

public final class FrescoLoader {
    public static boolean tryLoad(ChatInputResourceResolver request, LoadCallback callback) {
        Dimensions dimensions = ((SyteTiaLoaderRequest) request).getDimensions();
        // A false return tells the caller no fetch was started and the callback has not been used.
        if (dimensions == null) {
            return false;
        }

        String url = ((SyteTiaLoaderRequest) request).getUrl();
        Uri uri = url != null ? Uri.parse(url) : null;

        // Both dimension fields must hold Integer values, since they are unboxed here.
        int width = (Integer) dimensions.width;
        int height = (Integer) dimensions.height;

        ResultDispatcher resultHandler = new ResultDispatcher(callback);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);

        ImageDecodeOptionsBuilder optionsBuilder = ImageDecodeOptions.newBuilder();
        optionsBuilder.setBitmapConfig(Bitmap.Config.ARGB_8888);
        optionsBuilder.setExcludeBitmapConfigFromComparison(true);
        optionsBuilder.setForceStaticImage(true);
        builder.setImageDecodeOptions(optionsBuilder.build());
        builder.setRequestPriority(Priority.HIGH);

        String tag = DeviceInfo.tag;
        // Targets below 32 pixels on either side are never downscaled.
        if (width >= 32 && height >= 32) {
            // The process bitness is read once and cached in DeviceInfo; if the query throws, the
            // process is treated as 64-bit.
            if (!DeviceInfo.abiChecked) {
                boolean is64Bit = true;
                try {
                    is64Bit = android.os.Process.is64Bit();
                } catch (Exception ignored) {
                }
                DeviceInfo.is32Bit = !is64Bit;
                DeviceInfo.abiChecked = true;
            }
            // For a 200 by 120 target the resize options become 100 by 60; integer division rounds
            // down, so a side of 33 gives 16.
            if (DeviceInfo.is32Bit || DeviceInfo.downscaleImages) {
                // Decode at half size on 32-bit processes or when downscaling is enabled.
                builder.setResizeOptions(new ResizeOptions(width / 2, height / 2));
            }
        }

        DataSource<CloseableReference<CloseableImage>> fetchDecodedImage = Fresco.getImagePipeline().fetchDecodedImage(builder.build(), "FrescoUtil");
        ImageDataSubscriber subscriber = new ImageDataSubscriber(resultHandler, fetchDecodedImage);
        // CallerThreadExecutor runs subscriber callbacks on whichever thread delivers the data
        // source's result, so the dispatcher is invoked on that thread.
        CallerThreadExecutor executor = CallerThreadExecutor.getInstance();
        ((AbstractDataSource<CloseableReference<CloseableImage>>) fetchDecodedImage).subscribe(subscriber, executor);

        // True means the callback will be answered through the subscriber, not by the caller.
        return true;
    }

    /**
     * Declares no methods; ResultDispatcher implements it.
     */
    public interface ResultCallback {
    }
}
