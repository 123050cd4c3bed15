package share.panel;

import app.share.report.ShareResult;

public interface SharePanelCallback {
    void onStart();

    void onCancel();

    void onResult(ShareResult result);

    void onEnd();

    /** A token dialog of the share was shown; nothing by default. */
    default void onTokenDialogEvent() {
    }

    /**
     * onStart, onCancel and onEnd are final no-ops, so subclasses implement only onResult.
     */
    abstract class SharePanelAdapter implements SharePanelCallback {
        @Override
        public final void onStart() {

        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onEnd() {

        }
    }
}
