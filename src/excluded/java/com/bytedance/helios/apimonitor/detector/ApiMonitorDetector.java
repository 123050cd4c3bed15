/*
 * Base for detectors that handle AnchorAction objects for the hook ids a subclass returns.
 * reportError looks up the action's ApiConfig in infos and prepends a stack frame naming this
 * detector, the action's method and the config's source name plus ".kt". It then attaches the
 * error to the action and passes the action to detect. infos must already hold an entry for the
 * action's api id.
 */
package com.bytedance.helios.apimonitor.detector;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.bytedance.helios.sdk.ApiConfig;

import guard.AnchorAction;

public abstract class ApiMonitorDetector {

    public final SparseArray<ApiConfig> infos = new SparseArray<>();

    public abstract int[] getHookIds();

    public abstract void detect(@NonNull AnchorAction action);

    public void reportError(AnchorAction action, Throwable error) {
        ApiConfig info = infos.get(action.apiId);
        prependStackTraceElement(error, getClass().getCanonicalName(), action.methodName, info.sourceName + ".kt");
        action.setThrowable(error);
        detect(action);
    }

    public static void prependStackTraceElement(Throwable error, String declaringClass, String methodName, String fileName) {
        StackTraceElement[] oldStackTraceElement = error.getStackTrace();

        // The added frame has line number 0; a trace of 3 frames becomes 4, with the new frame at
        // index 0.
        StackTraceElement thisElement = new StackTraceElement(declaringClass, methodName, fileName, 0);
        StackTraceElement[] stackTraceElements = new StackTraceElement[oldStackTraceElement.length + 1];
        stackTraceElements[0] = thisElement;
        System.arraycopy(oldStackTraceElement, 0, stackTraceElements, 1, oldStackTraceElement.length);
        error.setStackTrace(stackTraceElements);
    }
}
