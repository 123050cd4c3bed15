/*
 * Forwards the outcome of a prefetch into the disk cache to a BlurListener. A failure reports its
 * cause mapped to an error code, or -1 with a fixed message when there is no cause. A new result
 * reports success with all three arguments null, because the Void source carries no image.
 */
package lynx.image2;

import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import image.blur.BlurListener;
import lynx.image.NetworkErrorMapper;

public final class DiskPrefetchSubscriber extends BaseDataSubscriber<Void> {

    private final BlurListener listener;

    public DiskPrefetchSubscriber(BlurListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFailureImpl(DataSource<Void> dataSource) {
        if (dataSource.getFailureCause() != null) {
            this.listener.onError(NetworkErrorMapper.toErrorCode(dataSource.getFailureCause()), dataSource.getFailureCause());
        } else {
            this.listener.onError(-1, new Throwable("image prefetch to disk cache failed."));
        }
    }

    @Override
    protected void onNewResultImpl(DataSource<Void> dataSource) {
        listener.onSuccess(null, null, null);
    }
}
