/*
 * Holds the root, an image and a header preview view of a header preview layout; getRoot returns
 * that root.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.fullpage.query.view.fullpage.preview.FullPageHeaderPreviewView;

import viewbinding.ViewBinding;

public final class HeaderPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FullPageHeaderPreviewView headerPreview;

  // The second view is accepted but not kept.
  public HeaderPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerPreview,
      @NonNull ImageView image, @NonNull FullPageHeaderPreviewView headerPreview1) {
    this.rootView = rootView;
    this.image = image;
    // The headerPreview field takes headerPreview1, the FullPageHeaderPreviewView argument, not
    // the ImageView parameter named headerPreview.
    this.headerPreview = headerPreview1;
  }

  /**
   * Returns the ConstraintLayout passed first to the constructor.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
