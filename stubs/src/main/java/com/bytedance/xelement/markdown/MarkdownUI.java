// Stand-in for the Lynx markdown element's UI (x-markdown; drawn by a native engine no registry
// serves, under the Lynx engine, a renderer): its view is the app's markdown view, which it binds to
// what the element's layout node hands on (see MarkdownShadowNode.getExtraBundle).
package com.bytedance.xelement.markdown;

import android.content.Context;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.utils.n_2;

import app.markdown.render.BindDocumentTask;
import app.markdown.render.MarkdownSelectionView;

public class MarkdownUI extends LynxUI<MarkdownSelectionView> {
  public MarkdownUI(LynxContext context) {
    super(context);
  }

  @Override
  protected MarkdownSelectionView createView(Context context) {
    return new MarkdownSelectionView(context);
  }

  @Override
  public void updateExtraData(Object data) {
    if (data == null) {
      return;
    }
    initialize();
    n_2.d(new BindDocumentTask(mView, this, data));
  }
}
