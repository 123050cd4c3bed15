/*
 * Builds events for a markdown shadow node and queues them through n_2.c. Each method does nothing
 * when the node is null or node.B(name) returns false for the event name. sendAnimationStep
 * carries the current step, the maximum step and the content length, while sendNodeEvent sends a
 * bare named event.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

public final class AnimationEvents {
    public static void sendAnimationStep(MarkdownShadowNode node, int step, int max, int charCount) {
        if (node == null) {
            return;
        }

        if (!node.B("animationStep")) {
            return;
        }

        // The event is built from node.b and the name, and each field is added as event.b(value,
        // key).
        z90.b_2 event = new z90.b_2(node.b, "animationStep");
        event.b(step, "animationStep");
        event.b(max, "maxAnimationStep");
        event.b(charCount, "contentLength");

        com.zenlafen.tasm.utils.n_2.c(new DispatchEventTaskB(node, event));
    }

    public static void sendNodeEvent(MarkdownShadowNode node, String name) {
        if (node == null) {
            return;
        }

        if (!node.B(name)) {
            return;
        }

        z90.b_2 event = new z90.b_2(node.b, name);

        // This anonymous task does the same work as DispatchEventTaskB: it passes the event to
        // node.k().g.a.
        com.zenlafen.tasm.utils.n_2.c(new Runnable() {
            @Override
            public void run() {
                node.k().g.a(event);
            }
        });
    }
}
