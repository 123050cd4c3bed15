package share.callback;

/** The result of preparing a share image: the local path of the saved image, or a failure. */
public interface ShareImageLoadCallback {
    void onSuccess(String path);

    void onFail();
}
