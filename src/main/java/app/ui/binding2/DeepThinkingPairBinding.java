/*
 * Pairs two DeepThinkingContentLayout references: the root, and a child stored as leftContent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingContentLayout;

import androidx.viewbinding.ViewBinding;

public final class DeepThinkingPairBinding implements ViewBinding {

  @NonNull
  public final DeepThinkingContentLayout rootView;

  @NonNull
  public final DeepThinkingContentLayout leftContent;

  /**
   * Both parameters have the same type, so swapping them at a call site still compiles but makes
   * getRoot return the child instead of the top view.
   */
  public DeepThinkingPairBinding(@NonNull DeepThinkingContentLayout rootView,
      @NonNull DeepThinkingContentLayout leftContent) {
    this.rootView = rootView;
    this.leftContent = leftContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
