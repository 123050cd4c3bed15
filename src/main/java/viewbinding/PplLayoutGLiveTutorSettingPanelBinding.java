package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renvenia.android.h.intelligence.R;

/** View binding of ppl_layout_g_live_tutor_setting_panel (the live tutor settings sheet). */
public final class PplLayoutGLiveTutorSettingPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView speedList;

  @NonNull
  public final SwitchCompat viewSubtitleSwitchIcon;

  private PplLayoutGLiveTutorSettingPanelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView speedList, @NonNull SwitchCompat viewSubtitleSwitchIcon) {
    this.rootView = rootView;
    this.speedList = speedList;
    this.viewSubtitleSwitchIcon = viewSubtitleSwitchIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PplLayoutGLiveTutorSettingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.ppl_layout_g_live_tutor_setting_panel, null, false);
    RecyclerView speedList = ViewBindings.findChildViewById(root, R.id.speedList);
    SwitchCompat subtitleSwitch = ViewBindings.findChildViewById(root, R.id.viewSubtitleSwitchIcon);
    if (speedList == null || subtitleSwitch == null) {
      throw new NullPointerException("Missing required view in ppl_layout_g_live_tutor_setting_panel");
    }
    return new PplLayoutGLiveTutorSettingPanelBinding((LinearLayout) root, speedList, subtitleSwitch);
  }
}
