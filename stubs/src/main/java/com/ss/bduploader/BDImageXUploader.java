// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// one upload task of several files. Each file is sent with one HTTP PUT to
// <upload domain>/<service id>/<new object name> (https when the task asks for it, unless the
// domain names its own scheme, as a setting that points it at this machine does); the object's
// path is its key. A file the server refuses fails with the HTTP status as its code, one that
// cannot be sent with "no upload service"; without network each file fails with "no network".
package com.ss.bduploader;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BDImageXUploader extends BDImageXUploaderBase {
    /** No upload service answers. */
    public static final int ERROR_NO_SERVICE = -1;
    /** The listener reported no network. */
    public static final int ERROR_NO_NETWORK = -2;

    private String[] filePaths = new String[0];
    private BDImageXUploaderListener listener;
    private volatile boolean stopped;
    private String uploadDomain = "";
    private String serviceId = "";
    private boolean https;
    private int rwTimeoutSeconds;
    private Map<String, String> headers = new HashMap<>();

    public BDImageXUploader() throws Exception {
    }

    public void setFilePath(int count, String[] paths) {
        filePaths = paths;
    }

    public void setListener(BDImageXUploaderListener listener) {
        this.listener = listener;
    }

    public void setUploadDomain(String domain) {
        uploadDomain = domain;
    }

    public void setTopAccessKey(String key) {
    }

    public void setTopSecretKey(String key) {
    }

    public void setTopSessionToken(String token) {
    }

    public void setServiceID(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setTraceId(String traceId) {
    }

    public void setServerParameter(String parameter) {
    }

    public void setCustomHttpHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setSliceRetryCount(int count) {
    }

    public void setSocketNum(int num) {
    }

    public void setNetworkType(int key, int type) {
    }

    public void setRWTimeout(int timeout) {
        rwTimeoutSeconds = timeout;
    }

    public void setMaxFailTime(int time) {
    }

    public void setTranTimeOutUnit(int timeout) {
    }

    public void setFileRetryCount(int count) {
    }

    public void setEnableHttps(int enable) {
        https = enable == 1;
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
            boolean allDone = true;
            for (int i = 0; i < paths.length && !stopped; i++) {
                BDImageXInfo info = new BDImageXInfo();
                info.mFileIndex = i;
                info.mErrorCode = online ? upload(paths[i], info) : ERROR_NO_NETWORK;
                allDone &= info.mErrorCode == 0;
                if (!stopped) {
                    target.onNotify(info.mErrorCode == 0 ? 6 : 7, 0, info);
                }
            }
            if (!stopped) {
                target.onNotify(allDone ? 0 : 2, 0, null);
            }
        }, "BDImageXUploader").start();
    }

    /** Sends one file; 0 once the server took it (its key in the info), else the failure code. */
    private long upload(String path, BDImageXInfo info) {
        String key = serviceId + "/" + UUID.randomUUID();
        String base = uploadDomain.contains("://") ? uploadDomain : (https ? "https://" : "http://") + uploadDomain;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base + "/" + key).openConnection();
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setReadTimeout(rwTimeoutSeconds * 1000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (OutputStream out = connection.getOutputStream()) {
                Files.copy(new File(path).toPath(), out);
            }
            int status = connection.getResponseCode();
            connection.disconnect();
            if (status / 100 != 2) {
                return status;
            }
            info.mImageTosKey = key;
            info.mProgress = 100;
            return 0;
        } catch (Exception e) {
            return ERROR_NO_SERVICE;
        }
    }

    public void stop() {
        stopped = true;
    }

    public void close() {
        stopped = true;
    }
}
