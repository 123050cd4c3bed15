// Stand-in for the native library loader com.bytedance.librarian.Librarian (outside SDK, not
// served by any registry): loads the library through System.loadLibrary; a missing library
// throws UnsatisfiedLinkError, which the callers catch. The start-up task fills its set-up fields
// once (the application, the SDK version; a non-null version means done) under its lock.
package com.bytedance.librarian;

import android.content.Context;

public final class Librarian {
    public static final Object lock = new Object();
    public static Context context;
    public static String version;
    public static Object config;

    private Librarian() {
    }

    public static void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
