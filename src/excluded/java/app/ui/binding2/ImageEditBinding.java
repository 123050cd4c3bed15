/*
 * Exposes the views of an image editing panel: a card holding a multi-image component, a close
 * icon and several frames. Views arrive already resolved through the constructor. getRoot returns
 * the first FrameLayout passed in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.ppl.query.view.questionImage.MultipleQuestionImageComponent;
import com.pribelor.business.ppl.query.view.stem.popup.StemEditDialogContainer;

public final class ImageEditBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final CardView cardContainer;

    @NonNull
    public final MultipleQuestionImageComponent imageComponent;
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    @Override
    public final View getRoot() {
        return this.frameRoot;
    }

    /**
     * Three arguments share the FrameLayout type and are told apart only by position: the first
     * becomes frameRoot, the third frameContainer and the seventh frameBottom. Reordering them at
     * the call site would attach handlers to the wrong frame without any compile error.
     */
    public ImageEditBinding(@NonNull FrameLayout frameLayout, @NonNull StemEditDialogContainer stemEditDialogContainer, @NonNull FrameLayout frameLayout2, @NonNull MultipleQuestionImageComponent multipleQuestionImageComponent, @NonNull CardView cardView, @NonNull AppCompatImageView appCompatImageView, @NonNull FrameLayout frameLayout3) {
        this.frameRoot = frameLayout;
        this.frameContainer = frameLayout2;
        this.imageComponent = multipleQuestionImageComponent;
        this.cardContainer = cardView;
        this.closeIcon = appCompatImageView;
        this.frameBottom = frameLayout3;
    }
}
