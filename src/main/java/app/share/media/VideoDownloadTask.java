/*
 * Runnable that VideoShareHelper submits through ShareController.runInBackground with the download
 * details; run records its start time and fetches the controller singleton.
 */
package app.share.media;

import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;

public final class VideoDownloadTask implements Runnable {

    public VideoDownloadTask(
            ShareContent shareContent,
            String fileName,
            String dirPath,
            String videoUrl) {
    }

    @Override
    public final void run() {
        long startMs = System.currentTimeMillis();
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
    }
}
