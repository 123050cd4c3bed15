// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// one upload task of several files. The image store it uploads to is not here, so once the
// network check passes each file fails with the "no upload service" code and the task ends
// failed; without network each file fails with the "no network" code.
package com.ss.bduploader;

import java.util.Map;

public class BDImageXUploader extends BDImageXUploaderBase {
    /** No upload service answers. */
    public static final int ERROR_NO_SERVICE = -1;
    /** The listener reported no network. */
    public static final int ERROR_NO_NETWORK = -2;

    private String[] filePaths = new String[0];
    private BDImageXUploaderListener listener;
    private volatile boolean stopped;

    public BDImageXUploader() throws Exception {
    }

    public void setFilePath(int count, String[] paths) {
        filePaths = paths;
    }

    public void setListener(BDImageXUploaderListener listener) {
        this.listener = listener;
    }

    public void setUploadDomain(String domain) {
    }

    public void setTopAccessKey(String key) {
    }

    public void setTopSecretKey(String key) {
    }

    public void setTopSessionToken(String token) {
    }

    public void setServiceID(String serviceId) {
    }

    public void setTraceId(String traceId) {
    }

    public void setServerParameter(String parameter) {
    }

    public void setCustomHttpHeaders(Map<String, String> headers) {
    }

    public void setSliceRetryCount(int count) {
    }

    public void setSocketNum(int num) {
    }

    public void setNetworkType(int key, int type) {
    }

    public void setRWTimeout(int timeout) {
    }

    public void setMaxFailTime(int time) {
    }

    public void setTranTimeOutUnit(int timeout) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setEnableHttps(int enable) {
    }

    public void setObjectType(String type) {
    }

    public void setOpenBoe(boolean open) {
    }

    /** Runs the task on its own thread and reports through the listener. */
    public void start() {
        final BDImageXUploaderListener target = listener;
        if (target == null) {
            return;
        }
        final String[] paths = filePaths;
        new Thread(() -> {
            boolean online = target.imageXUploadCheckNetState(0, 0) == 1;
            for (int i = 0; i < paths.length && !stopped; i++) {
                BDImageXInfo info = new BDImageXInfo();
                info.mFileIndex = i;
                info.mErrorCode = online ? ERROR_NO_SERVICE : ERROR_NO_NETWORK;
                target.onNotify(7, 0, info);
            }
            if (!stopped) {
                target.onNotify(2, 0, null);
            }
        }, "BDImageXUploader").start();
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
    }
}
