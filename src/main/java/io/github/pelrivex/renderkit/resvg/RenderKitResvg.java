package io.github.pelrivex.renderkit.resvg;

import com.bytedance.librarian.Librarian;

/**
 * JNI bridge that wraps native {@code resvg} for SVG rasterization.
 *
 * <p>Usage contract:
 * <ol>
 *   <li>Call {@link #isAvailable()} to check whether the native library loaded and its
 *   ABI version matches. On any {@link LinkageError} / {@link SecurityException}
 *   / ABI mismatch the bridge degrades silently — it never throws.</li>
 *   <li>Call {@link #render(byte[], byte[], int, int)} to rasterize an SVG
 *   into an int pixel array. Returns {@code null} when unavailable.</li>
 * </ol>
 */
public final class RenderKitResvg {

    /* package */ static final int NATIVE_ABI_VERSION = 1;

    /**
     * Decided once during class initialization. A failed load is never retried for the life of the
     * class.
     */
    private static final boolean AVAILABLE;

    static {
        // Starts false so every failure path leaves the bridge unavailable.
        boolean lib = false;
        try {
            loadLibrary("renderkit_resvg_jni");
            // The ABI query runs only after a successful load. A mismatch keeps the bridge off, so
            // renderNative is never called against an incompatible native signature.
            int abi = abiVersionNative();
            lib = (abi == NATIVE_ABI_VERSION);
        } catch (LinkageError | SecurityException ignored) {
            // Library missing or loading not permitted — degrade silently.
        }
        AVAILABLE = lib;
    }

    private RenderKitResvg() {}

    /**
     * Loads a native library by name (without the lib prefix).
     *
     * @param libraryName name of the library (without the lib prefix)
     */
    public static void loadLibrary(String libraryName) {
        Librarian.loadLibrary(libraryName);
    }

    /** Returns the native-side ABI version integer. */
    private static native int abiVersionNative();

    /** Returns {@code true} when the library loaded successfully and the ABI matched. */
    public static boolean isAvailable() {
        return AVAILABLE;
    }

    /**
     * Rasterizes an SVG into an int pixel array.
     *
     * @param cleansedSvg SVG bytes
     * @param fontdbData  font data bytes
     * @param widthPx     target raster width in pixels
     * @param heightPx    target raster height in pixels
     * @return the native result, or {@code null} if native is unavailable
     */
    public static int[] render(byte[] cleansedSvg, byte[] fontdbData, int widthPx, int heightPx) {
        // Without this guard, renderNative would throw UnsatisfiedLinkError when the library
        // failed to load. Callers must handle null instead.
        if (!AVAILABLE) {
            return null;
        }
        // Arguments are passed through unchecked.
        return renderNative(cleansedSvg, fontdbData, widthPx, heightPx);
    }

    /** Native counterpart of {@link #render(byte[], byte[], int, int)}. */
    private static native int[] renderNative(byte[] cleansedSvg, byte[] fontdbData, int widthPx, int heightPx);
}
