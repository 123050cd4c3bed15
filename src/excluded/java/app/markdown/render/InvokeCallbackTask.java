/*
 * Runnable that delivers a finished result map to a bridge Callback. SyntaxRangesTask builds its
 * reply map, wraps it in this task and passes the task to n_2.d.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyMap;

public final class InvokeCallbackTask implements Runnable {
    public final JavaOnlyMap result;

    public final Callback callback;

    public InvokeCallbackTask(Callback callback, JavaOnlyMap result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void run() {
        Callback callback = this.callback;

        int sHostId = MarkdownUI.b;

        // The callback always receives two arguments: the integer 0 first, then the result map.
        callback.invoke(0, this.result);
    }
}
