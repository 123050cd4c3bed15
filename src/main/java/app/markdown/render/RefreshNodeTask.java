/*
 * Runnable that sets p0 on a shadow node and then calls p(). NodeDrawableCallback.invalidateNode
 * hands it to node.C.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class RefreshNodeTask implements Runnable {
    public final MarkdownShadowNode node;

    public RefreshNodeTask(MarkdownShadowNode node) {
        this.node = node;
    }

    @Override
    public final void run() {
        MarkdownShadowNode shadowNode = node;

        // p0 is set before p() is called, so p() already sees it as true.
        shadowNode.p0 = true;

        shadowNode.p();
    }
}
