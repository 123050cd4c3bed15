// Stand-in for the crash SDK's native bridge com.bytedance.crash.jni.NativeBridge (outside SDK, a
// native library; not served by any registry). No native library is loaded on the JVM: c0 opens no
// native writer and answers 0, so the crash text writers fall back to their Java file output; the
// writer calls taking a handle are never reached with one.
package com.bytedance.crash.jni;

public final class NativeBridge {
    private NativeBridge() {
    }

    /** Opens a native writer with a buffer of bufferSize chars on path; 0 when none is opened. */
    public static long c0(int bufferSize, String path) {
        return 0L;
    }

    public static void d0(long handle, char[] chars, int length) {
        throw new IllegalStateException("no native writer " + handle);
    }

    public static void e0(int length, long handle, String text) {
        throw new IllegalStateException("no native writer " + handle);
    }

    public static void f0(long handle) {
        throw new IllegalStateException("no native writer " + handle);
    }

    public static void g0(long handle) {
        throw new IllegalStateException("no native writer " + handle);
    }
}
