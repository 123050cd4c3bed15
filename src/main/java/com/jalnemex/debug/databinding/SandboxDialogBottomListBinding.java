/*
 * Binds the sandbox_dialog_bottom_list layout, a LinearLayout holding a ListView and a title
 * TextView. bind looks up the list first, then the title, and returns a binding only when both
 * exist. inflate routes through bind, so the same check applies to freshly inflated layouts.
 */
package com.jalnemex.debug.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBindings;

public final class SandboxDialogBottomListBinding {
  @NonNull
  public final ListView listview;
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvTitle;

  private SandboxDialogBottomListBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.listview = listview;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public View getRoot() {
    return getRoot_2();
  }

  @NonNull
  public LinearLayout getRoot_2() {
    // getRoot returns this same LinearLayout, typed as View.
    return this.rootView;
  }

  @NonNull
  public static SandboxDialogBottomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SandboxDialogBottomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching happens below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.sandbox_dialog_bottom_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SandboxDialogBottomListBinding bind(@NonNull View rootView) {
    // If listview is missing, id still holds R.id.listview when the throw is reached. If only
    // tv_title is missing, id has moved on to R.id.tv_title.
    int id = R.id.listview;
    ListView listview = (ListView) ViewBindings.findChildViewById(rootView, id);
    if (listview != null) {
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle != null) {
        return new SandboxDialogBottomListBinding((LinearLayout) rootView, listview, tvTitle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
