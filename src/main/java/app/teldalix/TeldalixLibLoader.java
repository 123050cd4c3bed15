package app.teldalix;

public final class TeldalixLibLoader {
    /**
     * Reading loadState initializes the class, running the library load once per class loader.
     */
    public static final int loadState;

    // Loading the class loads the native component.
    static {
        loadState = 0;
        com.bytedance.librarian.Librarian.loadLibrary("TeldalixBdComponent");
    }
}
