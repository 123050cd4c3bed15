// Stand-in for the ImageX upload SDK (outside SDK, not served by any registry):
// the native uploader's handle and its integer options.
package com.ss.bduploader;

public class BDImageXUploaderBase {
    /** The native uploader; there is no native layer here, so it stays 0. */
    protected long mHandle;

    public static void _setIntValue(long handle, int key, int value) {
    }
}
