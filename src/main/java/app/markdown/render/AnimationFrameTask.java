/*
 * Runnable for one animation frame of a shadow node. It calls A(), then D(time, firstFrame), and
 * calls p() only if the node's W value changed during those two calls.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class AnimationFrameTask implements Runnable {
    public final long time;

    public final MarkdownShadowNode node;

    public final boolean firstFrame;

    public AnimationFrameTask(MarkdownShadowNode node, long time, int step, boolean firstFrame) {
        this.node = node;
        this.time = time;
        this.firstFrame = firstFrame;
    }

    @Override
    public final void run() {
        MarkdownShadowNode shadowNode = this.node;

        // W is read before A() and D() run, so a change made by either of them triggers p(). The
        // step argument from the constructor is not kept.
        float last = shadowNode.W;
        shadowNode.A();

        shadowNode.D(this.time, this.firstFrame);

        if (last != shadowNode.W) {
            shadowNode.p();
        }
    }
}
