/*
 * Runnable built from share content, file name, directory path and URL; run notes the start time
 * in milliseconds and fetches the ShareController singleton.
 */
package app.share.media;

import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;

public final class ShareImageTask implements Runnable {

    public ShareImageTask(
            ShareContent shareContent,
            String fileName,
            String dirPath,
            String url) {
    }

    @Override
    public final void run() {
        long startTime = System.currentTimeMillis();
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
    }
}
