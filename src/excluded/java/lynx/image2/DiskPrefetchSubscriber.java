package lynx.image2;

import com.facebook.datasource.AbstractDataSource;

import image.blur.BlurListener;
import lynx.image.NetworkErrorMapper;

public final class DiskPrefetchSubscriber extends com.facebook.datasource.c_2<Void> {

    private final BlurListener listener;

    public DiskPrefetchSubscriber(BlurListener listener) {
        this.listener = listener;
    }

    /**
     * Failure code is mapped from the recorded cause, or -1 when the data source holds none.
     */
    @Override
    public void e(AbstractDataSource<Void> dataSource) {
        if (dataSource.d() != null) {
            this.listener.onError(NetworkErrorMapper.toErrorCode(dataSource.d()), dataSource.d());
        } else {
            this.listener.onError(-1, new Throwable("image prefetch to disk cache failed."));
        }
    }

    /**
     * Prefetch delivers no image, so success passes null state, options and size.
     */
    @Override
    public void f(AbstractDataSource<Void> dataSource) {
        listener.onSuccess(null, null, null);
    }
}
