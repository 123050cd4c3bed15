package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout note_list. */
public final class NoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivResIcon;

  @NonNull
  public final SimpleDraweeView ivSubjectIcon;

  @NonNull
  public final View noteEmpty;

  @NonNull
  public final ConstraintLayout noteItemRoot;

  @NonNull
  public final RecyclerView rvPicRes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvResName;

  @NonNull
  public final TextView tvSubjectName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewDocRes;

  @NonNull
  public final GradientConstraintLayout viewTagSubject;

  public NoteListBinding(@NonNull FrameLayout rootView, @NonNull View dividerLine,
      @NonNull ImageView ivResIcon, @NonNull SimpleDraweeView ivSubjectIcon,
      @NonNull View noteEmpty, @NonNull ConstraintLayout noteItemRoot,
      @NonNull RecyclerView rvPicRes, @NonNull TextView tvContent, @NonNull TextView tvResName,
      @NonNull TextView tvSubjectName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull LinearLayout viewDocRes, @NonNull GradientConstraintLayout viewTagSubject) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.ivResIcon = ivResIcon;
    this.ivSubjectIcon = ivSubjectIcon;
    this.noteEmpty = noteEmpty;
    this.noteItemRoot = noteItemRoot;
    this.rvPicRes = rvPicRes;
    this.tvContent = tvContent;
    this.tvResName = tvResName;
    this.tvSubjectName = tvSubjectName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewDocRes = viewDocRes;
    this.viewTagSubject = viewTagSubject;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivResIcon;
      ImageView ivResIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResIcon == null) {
        break missingId;
      }

      id = R.id.ivSubjectIcon;
      SimpleDraweeView ivSubjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSubjectIcon == null) {
        break missingId;
      }

      id = R.id.noteEmpty;
      View noteEmpty = ViewBindings.findChildViewById(rootView, id);
      if (noteEmpty == null) {
        break missingId;
      }

      id = R.id.noteItemRoot;
      ConstraintLayout noteItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (noteItemRoot == null) {
        break missingId;
      }

      id = R.id.rvPicRes;
      RecyclerView rvPicRes = ViewBindings.findChildViewById(rootView, id);
      if (rvPicRes == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvResName;
      TextView tvResName = ViewBindings.findChildViewById(rootView, id);
      if (tvResName == null) {
        break missingId;
      }

      id = R.id.tvSubjectName;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDocRes;
      LinearLayout viewDocRes = ViewBindings.findChildViewById(rootView, id);
      if (viewDocRes == null) {
        break missingId;
      }

      id = R.id.viewTagSubject;
      GradientConstraintLayout viewTagSubject = ViewBindings.findChildViewById(rootView, id);
      if (viewTagSubject == null) {
        break missingId;
      }

      return new NoteListBinding((FrameLayout) rootView, dividerLine, ivResIcon, ivSubjectIcon, noteEmpty, noteItemRoot, rvPicRes, tvContent, tvResName, tvSubjectName, tvTime, tvTitle, viewDocRes, viewTagSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
