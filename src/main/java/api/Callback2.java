package api;

public interface Callback2<T> {
    /**
     * The type parameter T is not used by this method.
     */
    void notifyDone();
}
