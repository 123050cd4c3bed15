package app.markdown.render;

import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

/**
 * An inline view the markdown document places: e is the view's id, f its element when the
 * document already knows it.
 */
public final class InlineViewInfo {
    public String e;
    public LynxBaseUI f;
}
