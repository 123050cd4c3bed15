// Stand-in for the native library loader com.bytedance.librarian.Librarian (outside SDK, not
// served by any registry): loads the library through System.loadLibrary; a missing library
// throws UnsatisfiedLinkError, which the callers catch.
package com.bytedance.librarian;

public final class Librarian {
    private Librarian() {
    }

    public static void loadLibrary(String libName) {
        System.loadLibrary(libName);
    }
}
