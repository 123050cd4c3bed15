/*
 * Runnable that stores a shadow node and one z90.b_2 event, and on run passes the event to
 * node.k().g.a.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class DispatchEventTaskF implements Runnable {
    public final MarkdownShadowNode node;

    public final z90.b_2 event;

    public DispatchEventTaskF(MarkdownShadowNode node, z90.b_2 event) {
        this.node = node;
        this.event = event;
    }

    @Override
    public final void run() {
        node.k().g.a(event);
    }
}
