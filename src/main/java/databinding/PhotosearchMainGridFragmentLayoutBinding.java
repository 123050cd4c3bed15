package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pribelor.common.business.chatinput.view.ChatInputView;
import com.ss.android.business.homepagev2.widget.HomeAskMeAnythingView;

/** View binding of the layout photosearch_main_grid_fragment_layout; HomeGridFragment binds it. */
public final class PhotosearchMainGridFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView activitiesContent;

  @NonNull
  public final GTextView activitiesCountDownTime;

  @NonNull
  public final ConstraintLayout activitiesFloatWindow;

  @NonNull
  public final ChatInputView homeAskComposerView;

  @NonNull
  public final LinearLayout homeAskGuideQueryContainer;

  @NonNull
  public final View homeAskKeyboardOverlay;

  @NonNull
  public final HomeAskMeAnythingView homeAskMeAnythingView;

  @NonNull
  public final RecyclerView homeGridRecyclerView;

  @NonNull
  public final ConstraintLayout homeGridRoot;

  @NonNull
  public final FrameLayout homeGridTitleContainer;

  @NonNull
  public final PressImageView ivClose;

  @NonNull
  public final Guideline topGuideLine;

  public PhotosearchMainGridFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView activitiesContent, @NonNull GTextView activitiesCountDownTime,
      @NonNull ConstraintLayout activitiesFloatWindow, @NonNull ChatInputView homeAskComposerView,
      @NonNull LinearLayout homeAskGuideQueryContainer, @NonNull View homeAskKeyboardOverlay,
      @NonNull HomeAskMeAnythingView homeAskMeAnythingView,
      @NonNull RecyclerView homeGridRecyclerView, @NonNull ConstraintLayout homeGridRoot,
      @NonNull FrameLayout homeGridTitleContainer, @NonNull PressImageView ivClose,
      @NonNull Guideline topGuideLine) {
    this.rootView = rootView;
    this.activitiesContent = activitiesContent;
    this.activitiesCountDownTime = activitiesCountDownTime;
    this.activitiesFloatWindow = activitiesFloatWindow;
    this.homeAskComposerView = homeAskComposerView;
    this.homeAskGuideQueryContainer = homeAskGuideQueryContainer;
    this.homeAskKeyboardOverlay = homeAskKeyboardOverlay;
    this.homeAskMeAnythingView = homeAskMeAnythingView;
    this.homeGridRecyclerView = homeGridRecyclerView;
    this.homeGridRoot = homeGridRoot;
    this.homeGridTitleContainer = homeGridTitleContainer;
    this.ivClose = ivClose;
    this.topGuideLine = topGuideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
