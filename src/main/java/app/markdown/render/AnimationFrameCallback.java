/*
 * Choreographer frame callback that drives the typewriter-style reveal for one
 * MarkdownSelectionView. Each frame it refreshes visible views and moves the node's step J toward
 * N at G steps per second. It sends drawStart, animationStep and drawEnd through AnimationEvents,
 * hands an AnimationFrameTask to the node when a redraw is needed, and reposts itself. The loop
 * ends only at the early returns: once the view's frameCallback is null or vSyncAnimation is
 * false, nothing is reposted.
 */
package app.markdown.render;

import android.os.SystemClock;
import android.view.Choreographer;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class AnimationFrameCallback implements Choreographer.FrameCallback {
    public final MarkdownSelectionView view;

    public AnimationFrameCallback(MarkdownSelectionView view) {
        this.view = view;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        MarkdownShadowNode shadowNode;
        boolean invalidate;
        MarkdownSelectionView selectionView = this.view;
        // These two returns skip the repost at the end, which is how the frame loop stops.
        if (selectionView.frameCallback == null) {
            return;
        }

        if (!selectionView.vSyncAnimation) {
            return;
        }

        selectionView.updateVisibleViews();

        MarkdownState state = selectionView.state;
        // If the state or its weakly held node is gone, no work is done this frame, but the
        // callback is still reposted.
        if (state != null && (shadowNode = state.nodeRef.get()) != null) {

            long now = SystemClock.elapsedRealtime();
            if (shadowNode.I != 0 && shadowNode.C != null) {

                // firstFrame is taken before j0 is set, so later checks in this frame still see it
                // as the first frame.
                boolean firstFrame = !shadowNode.j0;
                if (shadowNode.j0 == false) {//first frame
                    shadowNode.j0 = true;
                    AnimationEvents.sendNodeEvent(shadowNode, "drawStart");
                } //first frame end

                int frame = 0;
                float speed = shadowNode.G;
                // Steps advance only with a positive speed, with M false and with J still below N.
                if (!(speed <= 0F) && !shadowNode.M && shadowNode.J < shadowNode.N) {
                    // The interval is milliseconds per step: speed 20 gives 50 ms, and speed 5000
                    // gives 0.2, which truncates to 0 and is raised to 1.
                    long interval = Math.max(1L, (long) (1000.0 / speed));
                    if (now - shadowNode.l0 >= interval) {
                        // When l0 is zero the elapsed check always passes, so the first tick sets
                        // l0 to now and advances exactly one step.
                        if (shadowNode.l0 == 0L) {
                            shadowNode.l0 = now;
                            frame = 1;
                        } else {
                            // Later ticks count whole intervals elapsed and move l0 forward by
                            // just those intervals, so the remainder carries over. For example,
                            // with interval 50, l0 1000 and now 1130, frame becomes 2 and l0
                            // becomes 1100.
                            frame = (int) ((now - shadowNode.l0) / interval);
                            shadowNode.l0 += frame * interval;
                        }
                    }

                    int frames = shadowNode.J + frame;
                    shadowNode.J = frames;
                    // An overshoot past N is clamped to N and clears l0, so timing restarts if
                    // steps later resume.
                    if (frames > shadowNode.N) {
                        shadowNode.J = shadowNode.N;
                        shadowNode.l0 = 0L;
                    }
                } // calculate animation step end

                // The typewriter is moved only on frames where steps advanced, and only if the
                // node has a view in g0.
                if (frame > 0) {
                    MarkdownSelectionView selectionView2 = shadowNode.g0;
                    if (selectionView2 != null) {
                        selectionView2.updateTypewriter(shadowNode.J);
                    }
                }

                // m0 holds the last reported step, so animationStep is sent once per change of J,
                // together with N and the content length O.
                if (shadowNode.m0 != shadowNode.J) {
                    shadowNode.m0 = shadowNode.J;
                    AnimationEvents.sendAnimationStep(shadowNode, shadowNode.J, shadowNode.N, shadowNode.O);
                } //animationStep

                // k0 is set whether or not drawEnd was sent, so the end is handled once. The
                // drawEnd event itself needs y to be true.
                if (!shadowNode.k0 && shadowNode.J >= shadowNode.N) {
                    if (shadowNode.y) {
                        AnimationEvents.sendNodeEvent(shadowNode, "drawEnd");
                    } //drawEnd
                    shadowNode.k0 = true;
                }

                invalidate = true;
                // A frame with new steps, or the first frame, always redraws. Otherwise a redraw
                // happens only when L is positive and o0's e and b values differ.
                if (frame <= 0 && !firstFrame) {

                    if (shadowNode.L > 0F) {
                        MarkdownShadowNode.b_2 animationState = shadowNode.o0;
                        int i = Float.compare(animationState.e, animationState.b) == 0 ? 1 : 0;
                        if (i != 0) {
                            invalidate = false;
                        } else {
                            invalidate = true;
                        }
                    } else {
                        invalidate = false;
                    }

                }//not invalidate end

                if (invalidate) {
                    // The task carries this frame's time, step count and first-frame flag, and is
                    // handed to node.C.
                    shadowNode.C(new AnimationFrameTask(shadowNode, now, frame, firstFrame));
                }
            }
        }

        // Reached on every frame that passed the two early returns, including frames where the
        // node was missing.
        Choreographer.getInstance().postFrameCallback(selectionView.frameCallback);
    }
}
