/*
 * Answers a request for syntax ranges of several texts in a node's MarkdownDocument. For each
 * non-null text it calls getSyntaxRanges and turns each range's a and b into start/end maps. The
 * reply has the shape {id: node.w, result: {text: [{start, end}, ...]}} and is handed to
 * InvokeCallbackTask through n_2.d, so the callback is not invoked on this task's own run.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownDocument;
import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.react.bridge.Callback;
import com.zenlafen.react.bridge.JavaOnlyArray;
import com.zenlafen.react.bridge.JavaOnlyMap;
import com.zenlafen.react.bridge.ReadableArray;

import java.util.ArrayList;
import java.util.Iterator;

public final class SyntaxRangesTask implements Runnable {
    public final MarkdownShadowNode node;

    public final ReadableArray texts;

    public final Callback callback;

    public SyntaxRangesTask(MarkdownShadowNode node, ReadableArray texts, Callback callback) {
        this.node = node;
        this.texts = texts;
        this.callback = callback;
    }

    @Override
    public final void run() {
        MarkdownShadowNode shadowNode = this.node;
        ReadableArray array = this.texts;
        Callback callback = this.callback;

        int sHostId = MarkdownUI.b;

        JavaOnlyMap map = new JavaOnlyMap();
        // The id is the node's w field, so the receiver can tell which node answered.
        map.put("id", shadowNode.w);

        JavaOnlyMap array2 = new JavaOnlyMap();

        // Null entries, and texts with no ranges, are left out of the result rather than given
        // empty arrays. For example, if "a" has a range (0, 3) and "b" has none, the texts ["a",
        // null, "b"] give {"a": [{start: 0, end: 3}]}.
        for (int i = 0; i < array.size(); i++) {
            String text = array.getString(i);
            if (text == null) {
                continue;
            }

            MarkdownDocument.a_2 range;

            // The document is read again on every pass. If it is null, every text is skipped and
            // the result is an empty map.
            MarkdownDocument document = shadowNode.C;

            ArrayList<MarkdownDocument.a_2> list = document == null ? null : document.getSyntaxRanges(text);

            if (list == null || list.size() == 0) {
                continue;
            }

            JavaOnlyArray array0 = new JavaOnlyArray();

            Iterator it = list.iterator();

            while (it.hasNext()) {
                range = (MarkdownDocument.a_2) it.next();
                JavaOnlyMap map2 = new JavaOnlyMap();
                map2.put("start", range.a);
                map2.put("end", range.b);
                array0.pushMap(map2);
            }

            // A text that appears twice in the input is looked up twice, and the second array
            // replaces the first under the same key.
            array2.put(text, array0);
        }

        map.put("result", array2);

        // The callback is run by InvokeCallbackTask, which prepends 0 to the map.
        com.zenlafen.tasm.utils.n_2.d(new InvokeCallbackTask(callback, map));
    }
}
