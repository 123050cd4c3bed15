package lynx.image2;

import com.facebook.datasource.AbstractDataSource;

import image.blur.BlurListener;
import lynx.image.NetworkErrorMapper;

public final class BitmapPrefetchSubscriber extends com.facebook.datasource.c_2<Void> {

    private final BlurListener listener;

    public BitmapPrefetchSubscriber(BlurListener listener) {
        this.listener = listener;
    }

    /**
     * Failure code is mapped from the recorded cause, or -1 when the data source records none.
     */
    @Override
    public void e(AbstractDataSource<Void> dataSource) {
        if (dataSource.d() != null) {
            this.listener.onError(NetworkErrorMapper.toErrorCode(dataSource.d()), dataSource.d());
        } else {
            this.listener.onError(-1, new Throwable("image prefetch to bitmap cache failed."));
        }
    }

    /**
     * Nothing is decoded for the caller here, so success passes null state, options and size.
     */
    @Override
    public void f(AbstractDataSource<Void> dataSource) {
        listener.onSuccess(null, null, null);
    }
}
