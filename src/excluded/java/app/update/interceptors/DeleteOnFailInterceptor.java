/*
 * Tells the listener when a download starts and when it fails. On a download or download MD5
 * failure, it also removes the channel's local directory if the package's strategy asks for
 * deletion on failure. The package is read from the chain's input for j_2.
 */
package app.update.interceptors;

import androidx.annotation.NonNull;

import com.bytedance.geckox.exception.DownloadException;
import com.bytedance.geckox.exception.DownloadMD5Exception;
import com.bytedance.geckox.f_2;
import com.bytedance.geckox.interceptors.j_2;
import com.bytedance.geckox.model.UpdatePackage;
import com.bytedance.pipeline.d_2;

import listener.InterceptorListener;
import logging.LogDispatcher;
import update.UpdateListener;
import util.FileUtil;

import java.io.File;
import java.util.List;

public final class DeleteOnFailInterceptor extends InterceptorListener {

    public final UpdateListener listener;

    public DeleteOnFailInterceptor(UpdateListener l) {
        listener = l;
    }

    @Override
    public <T> void onError(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data, @NonNull Throwable e) {
        // Any other error type returns here, so there is neither a listener notification nor a
        // deletion.
        if (!(e instanceof DownloadException) && !(e instanceof DownloadMD5Exception)) {
            return;
        }
        UpdatePackage up = chain.getInputForType(j_2.class);
        up.toString();
        e.getMessage();
        List<Object> sinks = LogDispatcher.sinks;

        if (listener != null) {
            listener.onDownloadFailed(up);
        }

        // 失败时删除本地的 channel 目录
        if (up.getContent() != null && up.getContent().getStrategy() != null) {
            // Deletion happens only when deleteIfFail equals exactly 1; a null content or strategy
            // skips it.
            if (up.getContent().getStrategy().getDeleteIfFail() == 1) {
                final String accessKey = up.getAccessKey();
                final String channel = up.getChannel();
                f_2 globals = f_2.b_2.a;
                globals.a();
                File rootDir = globals.d.getRootDirectory();
                if (rootDir != null) {
                    // The deleted path is rootDir/accessKey/channel; for example, root r, key k1
                    // and channel web give r/k1/web.
                    FileUtil.safeDelete(
                            new File(new File(rootDir, accessKey), channel));
                }
            }
        }
    }

    @Override
    public <T> void onStart(@NonNull com.bytedance.pipeline.b_2<T> chain, @NonNull d_2 data) {
        UpdatePackage up = chain.getInputForType(j_2.class);
        up.toString();
        List<Object> sinks = LogDispatcher.sinks;
        if (listener != null) {
            listener.onDownloadStart(up);
        }
    }
}
