// Stand-in for the markdown element's inline-view layout callback (the element's drawing is a
// native engine no registry serves): told where the document placed an inline view.
package markdowndraw;

import android.graphics.Rect;

import app.markdown.render.InlineViewInfo;

public interface InlineLayoutListener {
  void onInlineViewLayout(InlineViewInfo info, Rect rect);
}
