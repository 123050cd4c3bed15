package app.common;

/**
 * Implemented by ListenerBase. Called once work has completed.
 */
public interface Finishable {

    /**
     * 执行完毕回调
     * e.g. {@link ListenerBase}
     */
    void onFinish();
}
