/*
 * Drawable.Callback that links drawables to the markdown view and node. Invalidations post an
 * invalidate on the view. Scheduling goes through n_2.a(), using the drawable as token, and
 * invalidateNode hands a RefreshNodeTask to the node through C.
 */
package app.markdown.render;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.xelement.markdown.MarkdownShadowNode;

import java.lang.ref.WeakReference;

public final class NodeDrawableCallback implements Drawable.Callback {
    public MarkdownSelectionView view;

    public WeakReference<MarkdownShadowNode> nodeRef;

    public final void invalidateNode() {
        WeakReference<MarkdownShadowNode> weakRef = nodeRef;
        // Nothing happens until nodeRef is set, or after the node has been collected.
        if (weakRef == null) {
            return;
        }

        MarkdownShadowNode shadowNode = weakRef.get();
        if (shadowNode == null) {
            return;
        }

        shadowNode.C(new RefreshNodeTask(shadowNode));
    }

    @Override
    public final void invalidateDrawable(@NonNull Drawable who) {
        ViewGroup group = view;
        if (group != null) {
            // postInvalidate may be called from any thread. Without a bound view the invalidation
            // is dropped.
            group.postInvalidate();
        }
    }

    @Override
    public final void scheduleDrawable(@NonNull Drawable who, @NonNull Runnable what, long when) {
        // The drawable is passed as token, so unscheduleDrawable with the same drawable and
        // runnable can remove this post; when is an uptime time in milliseconds.
        com.zenlafen.tasm.utils.n_2.a().postAtTime(what, who, when);
    }

    @Override
    public final void unscheduleDrawable(@NonNull Drawable who, @NonNull Runnable what) {
        com.zenlafen.tasm.utils.n_2.a().removeCallbacks(what, who);
    }
}
