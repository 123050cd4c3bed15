package lynx.image2;

import android.graphics.Bitmap;

import com.facebook.datasource.AbstractDataSource;

import image.blur.BlurListener;
import image.blur.BlurOptions;
import image.blur.ImageSize;
import image.result.ImageResult;
import lynx.image.ImageDrawState;
import lynx.image.NetworkErrorMapper;

public final class BitmapSubscriber extends com.facebook.datasource.c_2<vv.a_2<ImageResult>> {

    private final BlurListener listener;
    private final BlurOptions options;

    public BitmapSubscriber(BlurListener listener, BlurOptions options) {
        this.listener = listener;
        this.options = options;
    }

    /**
     * Failure reports the mapped code of the recorded cause, or -1 with a generic message when
     * none is recorded.
     */
    @Override
    public void e(AbstractDataSource<vv.a_2<ImageResult>> dataSource) {
        if (dataSource.d() != null) {
            this.listener.onError(NetworkErrorMapper.toErrorCode(dataSource.d()), dataSource.d());
        } else {
            this.listener.onError(-1, new Throwable("imageLoadFailed."));
        }
    }

    @Override
    public void f(AbstractDataSource<vv.a_2<ImageResult>> dataSource) {
        vv.a_2<ImageResult> mResult = dataSource.getResult();
        // Results that are not a BitmapImage give a null bitmap and end as an error, not a
        // success.
        Bitmap bitmap = new ImageHolder(mResult).bitmap;
        if (bitmap != null) {
            listener.onSuccess(
                    new ImageDrawState(new ImageHolder(mResult)),
                    options,
                    new ImageSize(bitmap.getWidth(), bitmap.getHeight(), false));
        } else {
            listener.onError(-1, new Throwable("empty bitmap!"));
        }
    }
}
