/*
 * Dialog cancel listener that VideoShareHelper attaches to the download progress dialog, with the
 * share content, file name, directory and video URL; onCancel fetches the ShareController
 * singleton.
 */
package app.share.media;

import android.content.DialogInterface;

import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;

public final class VideoDownloadCancelListener implements DialogInterface.OnCancelListener {

    public VideoDownloadCancelListener(
            ShareContent shareContent,
            String fileName,
            String dirPath,
            String videoUrl) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
    }
}
