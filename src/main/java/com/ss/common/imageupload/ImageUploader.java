/*
 * Extends the uploader so that applyOptions can set several tuning values in one call. A null
 * argument leaves that setting untouched. Three values go through the inherited setters. Native
 * options 24 and 22 are written directly with _setIntValue.
 */
package com.ss.common.imageupload;

import com.ss.bduploader.BDImageXUploader;
import com.ss.bduploader.BDImageXUploaderBase;

public final class ImageUploader extends BDImageXUploader {
    public final void applyOptions(Integer nativeOption24, Integer tranTimeOutUnit, Integer rwTimeout, Integer maxFailTime, Integer nativeOption22) {
        if (nativeOption24 != null) {
            int value = nativeOption24.intValue();
            // Writes nothing when mHandle is 0 or the value is 0 or negative; for example, passing
            // 0 leaves option 24 unchanged.
            if (this.mHandle != 0 && value > 0) {
                BDImageXUploaderBase._setIntValue(this.mHandle, 24, value);
            }
        }
        if (tranTimeOutUnit != null) {
            // These three setters get the value without the handle and positivity checks applied
            // to options 24 and 22.
            setTranTimeOutUnit(tranTimeOutUnit.intValue());
        }
        if (rwTimeout != null) {
            setRWTimeout(rwTimeout.intValue());
        }
        if (maxFailTime != null) {
            setMaxFailTime(maxFailTime.intValue());
        }
        if (nativeOption22 != null) {
            int value = nativeOption22.intValue();
            if (this.mHandle != 0 && value > 0) {
                BDImageXUploaderBase._setIntValue(this.mHandle, 22, value);
            }
        }
    }

    public ImageUploader() throws Exception {
    }

    public static final class Companion {
    }
}
