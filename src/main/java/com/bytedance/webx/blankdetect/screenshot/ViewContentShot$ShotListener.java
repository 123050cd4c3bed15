/*
 * Declares a callback that receives a captured Bitmap and answers with a boolean.
 */
package com.bytedance.webx.blankdetect.screenshot;

import android.graphics.Bitmap;

public interface ViewContentShot$ShotListener {
    boolean watch(Bitmap bitmap);
}
