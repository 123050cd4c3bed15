package share.callback;

/** The result of preparing a share video: its local path, or a failure. */
public interface VideoLoadCallback {
    void onSuccess(String path);

    void onFail();
}
