/*
 * Inflates the ppl_loading_item_container layout and binds its views. The result is a binding
 * whose FadeInOutConstraintLayout root holds a CopilotCheckBox, an inner fade-in-out content area,
 * a FrameLayout container, a GTextView title and a vertical line View. inflate looks up each child
 * in a fixed order. It either returns a complete binding or throws naming the first id it could
 * not find, so a caller never gets a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingItemBinding implements ViewBinding {

  @NonNull
  public final FadeInOutConstraintLayout rootView;

  @NonNull
  public final CopilotCheckBox checkBox;

  @NonNull
  public final FadeInOutConstraintLayout contentArea;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final GTextView loadingItemTitle;

  @NonNull
  public final View verticalLine;

  public LoadingItemBinding(@NonNull FadeInOutConstraintLayout rootView,
      @NonNull CopilotCheckBox checkBox, @NonNull FadeInOutConstraintLayout contentArea,
      @NonNull FrameLayout contentContainer, @NonNull GTextView loadingItemTitle,
      @NonNull View verticalLine) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentArea = contentArea;
    this.contentContainer = contentContainer;
    this.loadingItemTitle = loadingItemTitle;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with a null parent, so the root is not attached anywhere and the caller
   * must add getRoot() to a container itself. Layout params on the root element are also not
   * resolved against a parent here.
   */
  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.ppl_loading_item_container, null, false);
    // viewId is assigned inside each lookup call, so when a lookup returns null it already holds
    // that lookup's id. For example, if checkBox and contentArea are found but contentContainer is
    // not, viewId equals R.id.contentContainer and the message names that resource.
    int viewId;
    // Each lookup records its id so the first missing view can be reported by name.
    missingId: {
      CopilotCheckBox checkBox = (CopilotCheckBox) ViewBindings.findChildViewById(root, viewId = R.id.checkBox);
      if (checkBox == null) { break missingId; }

      FadeInOutConstraintLayout contentArea =
          (FadeInOutConstraintLayout) ViewBindings.findChildViewById(root, viewId = R.id.contentArea);
      if (contentArea == null) { break missingId; }

      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(root, viewId = R.id.contentContainer);
      if (contentContainer == null) { break missingId; }

      GTextView loadingItemTitle = (GTextView) ViewBindings.findChildViewById(root, viewId = R.id.loadingItemTitle);
      if (loadingItemTitle == null) { break missingId; }

      View verticalLine = ViewBindings.findChildViewById(root, viewId = R.id.verticalLine);
      if (verticalLine == null) { break missingId; }

      // The root is cast only after all five children are found. If the layout's top element is
      // not a FadeInOutConstraintLayout, this line throws ClassCastException instead.
      return new LoadingItemBinding((FadeInOutConstraintLayout) root, checkBox, contentArea,
          contentContainer, loadingItemTitle, verticalLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String resourceName = root.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

}
