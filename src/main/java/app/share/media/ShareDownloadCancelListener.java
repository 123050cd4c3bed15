/*
 * Cancel listener for a download dialog, built from share content, file name, directory path and
 * URL; onCancel fetches the ShareController singleton.
 */
package app.share.media;

import android.content.DialogInterface;

import com.ss.android.share.base.api.entity.ShareContent;
import share.ShareController;

public final class ShareDownloadCancelListener implements DialogInterface.OnCancelListener {

    public ShareDownloadCancelListener(
            ShareContent shareContent,
            String fileName,
            String dirPath,
            String url) {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ShareController controller = ShareController.InstanceHolder.INSTANCE;
    }
}
