package app.common;

import com.bytedance.lynx.hybrid.base.HybridKitType;

/**
 * The lifecycle a hybrid kit view reports to (Lynx or web): its creation, runtime, load start,
 * finish and failure, and its end. Written from its callers: each step does nothing unless a
 * subclass takes it.
 */
public class ForestBaseConfig {
    public ForestBaseConfig(Integer flags) {
    }

    public void onPreKitCreate() {}

    public void onInitFinished() {}

    public void onPostKitCreated(HybridKitView view) {}

    public void onRuntimeReady(HybridKitType kitType) {}

    public void onLoadStart(HybridKitView view, String url) {}

    public void onLoadFinish(HybridKitView view) {}

    public void onLoadFailed(HybridKitView view, String url, ErrorInfo error) {}

    public void onReceivedError(HybridKitView view, String url, String error) {}

    public void onPageCommit(HybridKitView view, String url) {}

    public void onDestroy() {}
}
