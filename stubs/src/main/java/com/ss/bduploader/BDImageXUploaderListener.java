// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// told of the task's log lines and progress (what: 1 progress, 6 file done, 7 file failed,
// 0 task done, 2 task failed), and asked whether the network is up (1) or not (0).
package com.ss.bduploader;

public interface BDImageXUploaderListener {
    void onLog(int what, int errorCode, String info);

    void onNotify(int what, long progress, BDImageXInfo info);

    int imageXUploadCheckNetState(int what, int parameter);
}
