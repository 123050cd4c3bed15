/*
 * Binds a prepared MarkdownState to a MarkdownSelectionView and its host MarkdownUI. It links the
 * state's drawable callback and the shadow node back to the view, sets how much text is revealed,
 * rebuilds the host's link-exposure children, refreshes text mark attachments, resets selection
 * and invalidates the view. The order matters: state and hostUi must be set before the reveal and
 * exposure steps read them.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownLinkExposureUI;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class BindDocumentTask implements Runnable {
    public final MarkdownSelectionView view;

    public final MarkdownUI ui;

    /**
     * Held as Object and cast to MarkdownState in run, so any other type throws ClassCastException
     * there.
     */
    public final Object state;

    public BindDocumentTask(MarkdownSelectionView view, MarkdownUI ui, Object state) {
        this.view = view;
        this.ui = ui;
        this.state = state;
    }

    @Override
    public final void run() {
        MarkdownSelectionView view = this.view;
        MarkdownUI ui = this.ui;

        // The view keeps only a weak reference to the UI, and it is null-checked when read back
        // below.
        view.hostUi = new WeakReference<>(ui);

        MarkdownState state = (MarkdownState) this.state;
        view.state = state;

        // From here, drawable invalidations post an invalidate on this view. Setting node.g0 lets
        // AnimationFrameCallback call updateTypewriter on it.
        state.drawableCallback.view = view;

        MarkdownShadowNode node = state.nodeRef.get();
        if (node != null) {
            node.g0 = view;
        }

        // In vSync mode the content container is attached and the typewriter is set right away.
        // Otherwise only visibleOffset is stored.
        view.needsRebuild = true;
        if (view.vSyncAnimation) {
            view.attachContentContainer();
            // In MODE_NORMAL the reveal length is the document's page character count, so document
            // must be non-null; in any other mode it is state.charCount.
            view.updateTypewriter(view.state.mode == MarkdownState.MODE_NORMAL ? view.state.document.getPageCharCount() : view.state.charCount);
            view.updateVisibleViews();
        } else {
            view.visibleOffset = view.state.mode == MarkdownState.MODE_NORMAL ? view.state.document.getPageCharCount() : view.state.charCount;
        }

        // track exposure
        LynxBaseUI hostUi = view.hostUi.get();
        if (hostUi != null) {
            // Existing exposure children are removed first, so binding again does not add
            // duplicates.
            hostUi.removeChildrenExposureUI();

            HashMap<String, LinkExposureInfo> linkExposures = view.state.linkExposures;
            if (linkExposures != null && !linkExposures.isEmpty()) {
                // For each exposure entry, a MarkdownLinkExposureUI is appended after the host's
                // current children. context.c is then given the entry's url and content, with
                // sendCustom and specifyTarget set to true and the event name childrenexpose.
                for (String exposureId : view.state.linkExposures.keySet()) {
                    MarkdownLinkExposureUI exposureUI = new MarkdownLinkExposureUI(
                            hostUi.mContext,
                            view.state.linkExposures.get(exposureId),
                            exposureId
                    );

                    hostUi.insertChild(exposureUI, hostUi.getChildren().size());

                    LynxContext context = hostUi.mContext;
                    JavaOnlyMap detail = new JavaOnlyMap();
                    detail.put("url", exposureUI.b.url);
                    detail.put("content", exposureUI.b.content);
                    JavaOnlyMap options = new JavaOnlyMap();
                    Boolean enabled = Boolean.TRUE;
                    options.put("sendCustom", enabled);
                    options.put("specifyTarget", enabled);
                    options.put("bindEventName", "childrenexpose");
                    context.c(exposureUI, exposureId, detail, options);
                }
            }
        }

        view.updateTextMarkAttachments();

        // An existing selection is cleared through clearSelection. Otherwise the selection indexes
        // and anchors are set to -1 and the drag and handle flags to false directly.
        if (view.hasSelection) {
            view.clearSelection();
        } else {
            view.prevSelectionEnd = -1;
            view.prevSelectionStart = -1;
            view.selectionEnd = -1;
            view.selectionStart = -1;
            view.handleTouched = false;
            view.draggingEnd = false;
            view.draggingStart = false;
            view.hasSelection = false;
            view.startAnchor.set(-1F, -1F);
            view.endAnchor.set(-1F, -1F);
        }

        view.invalidate();
    }
}
