/*
 * Base type that stores a path string. Its toString prints the path and always shows null for file
 * and last info.
 */
package app.stats;

public abstract class BaseStatFile {
    public final String path;

    public BaseStatFile(String path) {
        this.path = path;
    }

    @Override
    public final String toString() {
        return "BaseStatFile{mPath='" + path + "', mFile=" + null + ", mLastInfo=" + null + "}";
    }
}
