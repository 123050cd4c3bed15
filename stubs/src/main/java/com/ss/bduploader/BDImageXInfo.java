// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// what a notification says about one file of the task.
package com.ss.bduploader;

public class BDImageXInfo {
    public String mImageTosKey;
    public int mFileIndex;
    public long mProgress;
    public long mErrorCode;
}
