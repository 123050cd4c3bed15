/*
 * Runnable that AnimationEvents.sendAnimationStep queues through n_2.c. When run, it passes its
 * stored animationStep event to node.k().g.a.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public final class DispatchEventTaskB implements Runnable {
    public final MarkdownShadowNode node;

    public final z90.b_2 event;

    public DispatchEventTaskB(MarkdownShadowNode node, z90.b_2 event) {
        this.node = node;
        this.event = event;
    }

    @Override
    public final void run() {
        ShadowNode shadowNode = this.node;

        // The call is made through the ShadowNode view of the node, which is where k() is reached.
        shadowNode.k().g.a(this.event);
    }
}
