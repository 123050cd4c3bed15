// Stand-in for the Lynx markdown element's link exposure element (x-markdown; drawn by a native
// engine no registry serves): an element without a view that stands for one link of the document,
// so the page can watch the link's exposure under its id.
package com.bytedance.xelement.markdown;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;

import app.markdown.render.LinkExposureInfo;

public class MarkdownLinkExposureUI extends LynxBaseUI {
  public final LinkExposureInfo b;

  public MarkdownLinkExposureUI(LynxContext context, LinkExposureInfo info, String exposureId) {
    super(context);
    this.b = info;
    setSign(0, exposureId);
    if (info.rect != null) {
      mLeft = (int) info.rect.left;
      mTop = (int) info.rect.top;
      mWidth = (int) info.rect.width();
      mHeight = (int) info.rect.height();
    }
  }
}
