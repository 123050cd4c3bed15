/*
 * Produces JPEG-encoded ProcessedImage results from captured images. process reads the image
 * format and sends JPEG and format 4101 to processJpegBuffer, which copies the encoded bytes
 * already there and reuses the bundle's Exif. It sends YUV_420_888 to processYuvToJpeg, which
 * encodes the pixels itself and rebuilds size, crop and transform. process closes the underlying
 * image in a finally block, and checked ImageCaptureExceptions escape undeclared through
 * sneakyThrow.
 */
package app.capture;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.Exif;
import androidx.camera.core.internal.utils.ImageUtil;

import core.listener.ImageProxyBundle;
import core.listener.ProcessedImage;
import quirk.CaptureQuirks;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

/**
 * 将捕获的图像转为 JPEG 字节数据
 */
public final class JpegImageProcessor {
    /**
     * Built from the Quirks given to the constructor. processJpegBuffer reads only its
     * jpegMetadataQuirk, and whether that is null decides between scanning and trimming the buffer
     * or copying it as is.
     */
    public final CaptureQuirks quirks;

    @NonNull
    public static ProcessedImage processYuvToJpeg(@NonNull ImageRequest2 request) {
        // YUV to JPEG
        ImageProxyBundle<ImageProxy> imageProxy = request.bundle;
        ImageProxy image = imageProxy.getImage();
        Rect cropRect = imageProxy.getCropRect();
        byte[] data;
        try {
            data = ImageUtil.yuvImageToJpegByteArray(image, cropRect,
                    request.jpegQuality, imageProxy.getRotationDegrees());
        } catch (ImageUtil.CodecFailedException e) {
            // sneakyThrow throws the exception itself, and the leading throw only tells the
            // compiler that the method ends here.
            throw sneakyThrow(new ImageCaptureException(1, "Failed to encode the " +
                    "image to JPEG.", e));
        }

        // Build the new metadata.
        Exif exif;
        try {
            // The Exif is parsed from the newly encoded bytes rather than taken from the source
            // image, and an IOException while parsing is rethrown as ImageCaptureException code 0.
            exif = new Exif(new s2.a_2(new ByteArrayInputStream(data)));
        } catch (IOException e) {
            throw sneakyThrow(new ImageCaptureException(0, "Failed to " +
                    "extract Exif from YUV-generated JPEG", e));
        }
        Size size = new Size(cropRect.width(), cropRect.height());
        // After crop, the dimension will be same as the cropRect dimension.
        Rect adjustedCropRect = new Rect(0, 0, cropRect.width(), cropRect.height());
        int adjustedRotationDegrees = imageProxy.getRotationDegrees();
        // After crop, the top and left are set to zero. Computing 2D transformation matrix to
        // reflect that.
        Matrix adjustedSensorToBufferTransform = new Matrix(imageProxy.getSensorToImageTransform());
        // The crop moves the origin to the crop's corner. For example, a crop from (100, 50) to
        // (740, 530) gives size 640 x 480 and crop rect (0, 0, 640, 480), and this translate maps
        // a sensor point that landed at (100, 50) to (0, 0).
        adjustedSensorToBufferTransform.postTranslate(-cropRect.left, -cropRect.top);
        return ImageProxyBundle.create(data, exif,
                ImageFormat.JPEG, size, adjustedCropRect, adjustedRotationDegrees,
                adjustedSensorToBufferTransform, imageProxy.getTimestamp());
    }

    @NonNull
    public final ProcessedImage processJpegBuffer(@NonNull ImageRequest2 request,
                                                  int newFormat) {
        ImageProxyBundle<ImageProxy> imageProxy = request.bundle;

        byte[] data;
        {
            CaptureQuirks quirks = this.quirks;
            ImageProxy image = imageProxy.getImage();
            if (quirks.jpegMetadataQuirk != null) {

                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                // The array spans the buffer's capacity, and rewind makes get read from index 0
                // wherever the position was left.
                byte[] bytes = new byte[buffer.capacity()];
                buffer.rewind();
                buffer.get(bytes);

                // Walk the segments after the SOI marker until the SOS marker (FF DA) is reached.
                boolean hasSosMarker = false;
                int position = 2;
                while (position + 4 <= bytes.length && bytes[position] == (byte) 0xFF) {
                    if (bytes[position + 1] == (byte) 0xDA) {
                        hasSosMarker = true;
                        break;
                    }
                    // Each segment is FF, a marker byte, then a big-endian length that counts
                    // itself but not those two bytes, hence the + 2. For example, FF E1 00 10 at
                    // position 2 moves position to 2 + 16 + 2 = 20.
                    position += ((bytes[position + 2] & 0xff) << 8 | bytes[position + 3] & 0xff) + 2;
                }
                int jpegOffset = 0;
                if (!hasSosMarker) {
                    // Look for the start of a second JPEG image (FF D8).
                    jpegOffset = -1;
                    // The search starts at 2 so the start marker at index 0 is not matched again.
                    for (int i = 2; i + 1 <= bytes.length; i++) {
                        if (bytes[i] == (byte) 0xFF && bytes[i + 1] == (byte) 0xD8) {
                            jpegOffset = i;
                            break;
                        }
                    }
                }
                // Offset 0 (SOS found) or a later start marker copies only up to limit(), dropping
                // bytes past it; -1 keeps the full capacity-sized array.
                if (jpegOffset != -1) {
                    data = Arrays.copyOfRange(bytes, jpegOffset,
                            buffer.limit());
                } else {
                    data = bytes;
                }
            } else {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.capacity()];
                buffer.rewind();
                buffer.get(bytes);
                data = bytes;
            }
        }
        // The Exif already on the bundle is reused without parsing, and a bundle that has none
        // throws NullPointerException here.
        Exif exifData = Objects.requireNonNull(
                imageProxy.getExifData());
        return ImageProxyBundle.create(data, exifData, newFormat, imageProxy.getSize(),
                imageProxy.getCropRect(),
                imageProxy.getRotationDegrees(), imageProxy.getSensorToImageTransform(),
                imageProxy.getTimestamp());
    }

    public JpegImageProcessor(@NonNull Quirks quirks) {
        this.quirks = new CaptureQuirks(quirks);
    }

    @NonNull
    public final Object process(@NonNull Object requestObj) {
        ProcessingRequest request = (ProcessingRequest) requestObj;
        try {
            final ProcessedImage processedImage;
            int format = request.getImageProxy().getFormat();
            switch (format) {
                case ImageFormat.JPEG:
                // Format 4101 takes the JPEG path and is passed on as newFormat, so the result
                // keeps the input's format code.
                case 4101:
                    processedImage = processJpegBuffer((ImageRequest2) request, format);
                    break;
                case ImageFormat.YUV_420_888:
                    processedImage = processYuvToJpeg((ImageRequest2) request);
                    break;
                default:
                    throw new IllegalArgumentException(
                            "Unexpected format: " + format);
            }
            return processedImage;
        } finally {
            // Runs after the result is built or after any exception, including an unexpected
            // format, so callers must not touch the image once process returns.
            request.getImageProxy().getImage().close();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * A request to process one image.
     */
    public abstract static class ProcessingRequest {
        public abstract int getQuality();

        /**
         * The input image data.
         */
        public abstract ImageProxyBundle<ImageProxy> getImageProxy();

    }


}
