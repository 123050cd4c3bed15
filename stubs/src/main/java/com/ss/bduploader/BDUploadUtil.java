// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// where the SDK's video upload events go; it keeps the sink the app hands in.
package com.ss.bduploader;

import org.json.JSONObject;

public final class BDUploadUtil {
    /** Receives one upload event: its name and parameters. */
    public interface VideoEventUploader {
        void onEvent(String event, JSONObject params);
    }

    private static volatile VideoEventUploader videoEventUploader;

    private BDUploadUtil() {
    }

    public static void setVideoEventUpload(VideoEventUploader uploader) {
        videoEventUploader = uploader;
    }
}
