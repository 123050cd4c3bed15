/*
 * Wraps a native actor handle, created from a given native pointer, and forwards touch events,
 * custom events and pseudo-status changes to it. Every send and destroy runs on the main thread,
 * directly if already there and otherwise posted to a main-looper Handler. A send that runs after
 * destroy sees nativePtr as 0, logs at level 6 and returns without calling native code.
 */
package com.zenlafen.tasm.lepus;

import android.os.Handler;
import android.os.Looper;

import com.zenlafen.tasm.base.LLog;

import java.nio.ByteBuffer;

public final class LepusApiActor {
    public native void nativeDestroy(long j);

    public native void nativeInvokeLepusApiCallback(long j, int i, String str, Object obj);

    private native long nativeCreate(long j);

    public native void nativeOnPseudoStatusChanged(long j, int i2, int i3, int i4);

    public native void nativeSendCustomEvent(long j, String str, int i, ByteBuffer byteBuffer, int i2, String str2);

    public native void nativeSendTouchEvent(long j, String str, int i, float f, float f2, float f3, float f4, float f5, float f6);

    /**
     * Holds the handle returned by nativeCreate, not the pointer passed to the constructor; it is
     * 0 after destroy.
     */
    public long nativePtr;

    public Handler mHandler;

    public LepusApiActor(long nativePtr) {
        this.nativePtr = nativeCreate(nativePtr);
        mHandler = new Handler(Looper.getMainLooper());

    }

    public void destroy() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The handle is zeroed right after the native destroy, so later sends skip the
                // native call.
                nativeDestroy(nativePtr);
                nativePtr = 0;
            }
        });
    }


    public final void runOnMainThread(Runnable r) {
        // Comparing loopers tells whether the caller is on the main thread. If it is, the task
        // runs before this method returns; otherwise it runs later, in posting order, and this
        // returns at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            this.mHandler.post(r);
        }
    }

    /**
     * Parameters are final so the runnable can capture them; they reach native code in the order
     * given.
     */
    public void sendTouchEvent(final String eventName, final int sign, final float x, final float y, final float pageX, final float pageY, final float viewX, final float viewY) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (nativePtr == 0) {
                    LLog.log(6, "LepusApiActor", "SendSendTouchEvent failed since mNativePtr is null");
                    return;
                }
                nativeSendTouchEvent(nativePtr, eventName, sign, x, y, pageX, pageY, viewX, viewY);
    }
        });
    }

    /**
     * The buffer is captured by reference, so changing its contents before a posted task runs
     * changes what is sent.
     */
    public void sendCustomEvent(final String eventName, final int sign, final ByteBuffer byteBuffer, final int position, final String msg) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (nativePtr == 0) {
                    LLog.log(6, "LepusApiActor", "SendCustomEvent failed since mNativePtr is null");
                    return;
                }
                nativeSendCustomEvent(nativePtr, eventName, sign, byteBuffer, position, msg);
            }
        });
    }

    /**
     * Forwards the previous and current pseudo status of the element with this sign.
     */
    public void sendPseudoStatusChanged(final int sign, final int preStatus, final int currentStatus) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (nativePtr == 0) {
                    LLog.log(6, "LepusApiActor", "OnPseudoStatusChanged failed since mNativePtr is null");
                    return;
                }
                nativeOnPseudoStatusChanged(nativePtr, sign, preStatus, currentStatus);
}
        });
    }
}
