/*
 * Handler bound to the looper it receives, adding nothing to android.os.Handler.
 */
package com.ss.android.ugc.aweme.player.sdk.util;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class LooperHandler extends Handler {
    public LooperHandler(@NonNull Looper looper) {
        super(looper);
    }
}
