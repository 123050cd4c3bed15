package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

/**
 * Runs on the node after its view has drawn: the first draw sends drawStart, and the first draw
 * that shows the whole, complete content sends drawEnd.
 */
public final class AfterDrawTask implements Runnable {
    public final MarkdownShadowNode node;

    public AfterDrawTask(MarkdownShadowNode node) {
        this.node = node;
    }

    @Override
    public final void run() {
        if (!node.j0) {
            node.j0 = true;
            AnimationEvents.sendNodeEvent(node, "drawStart");
        }
        if (!node.k0 && node.y && (node.I == 0 || node.J >= node.N)) {
            node.k0 = true;
            AnimationEvents.sendNodeEvent(node, "drawEnd");
        }
    }
}
