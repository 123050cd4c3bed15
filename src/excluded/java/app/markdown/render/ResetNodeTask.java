/*
 * Runnable that puts a MarkdownShadowNode back to its starting values. It sets p0 to true, nulls B
 * through E and n0, and zeroes the step counters, timers and float fields.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class ResetNodeTask implements Runnable {
    public final MarkdownShadowNode node;

    public ResetNodeTask(MarkdownShadowNode node) {
        this.node = node;
    }

    @Override
    public final void run() {
        MarkdownShadowNode shadowNode = this.node;

        shadowNode.p0 = true;

        // C is the node's MarkdownDocument. With it null, AnimationFrameCallback skips the node
        // and SyntaxRangesTask finds no ranges.
        shadowNode.B = null;
        shadowNode.C = null;
        shadowNode.D = null;
        shadowNode.E = null;

        shadowNode.J = 0;
        shadowNode.M = false;
        shadowNode.N = 0;
        shadowNode.O = 0;

        shadowNode.U = 0.0f;
        shadowNode.V = 0.0f;
        shadowNode.W = 0.0f;

        // With j0 and k0 false and l0 zero, the next animated frame sends drawStart again and
        // restarts step timing. Because J and m0 are both zero, no animationStep event goes out
        // until J moves.
        shadowNode.j0 = false;
        shadowNode.k0 = false;
        shadowNode.l0 = 0;
        shadowNode.m0 = 0;

        shadowNode.n0 = null; //reset to empty
    }
}
