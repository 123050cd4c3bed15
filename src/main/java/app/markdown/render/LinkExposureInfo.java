package app.markdown.render;

import android.graphics.RectF;

/**
 * A link in a markdown document whose exposure the page watches: its target, its text and where it
 * is drawn.
 */
public final class LinkExposureInfo {
    public String url;
    public String content;
    public RectF rect;
}
