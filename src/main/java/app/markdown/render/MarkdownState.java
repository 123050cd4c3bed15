/*
 * Mutable record of one markdown render, filled elsewhere and read by BindDocumentTask and
 * AnimationFrameCallback. It holds the node link, document, drawable callback, reveal settings,
 * selection offsets, content and link exposures.
 */
package app.markdown.render;

import com.bytedance.xelement.markdown.MarkdownDocument;
import com.bytedance.xelement.markdown.MarkdownShadowNode;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class MarkdownState {
    /*package*/ static final int MODE_NORMAL = 0;

    /**
     * A weak reference: readers null-check get(), since the node may be gone.
     */
    public WeakReference<MarkdownShadowNode> nodeRef;

    public MarkdownDocument document;

    public NodeDrawableCallback drawableCallback;

    public int mode;

    /**
     * The reveal length used when mode is not MODE_NORMAL.
     */
    public int charCount;

    public boolean selectable;

    public float startOffset;

    public float endOffset;

    public String content;

    public HashMap<String, LinkExposureInfo> linkExposures;
}
