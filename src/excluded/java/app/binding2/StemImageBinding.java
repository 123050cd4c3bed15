/*
 * Holds the views around a question-stem image: a frame root, an image frame, a multi-image
 * component, a card, an edit icon and a dialog frame. Instances are made only through the
 * constructor with views the caller has already located.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.fullpage.query.view.questionImage.MultipleQuestionImageComponent;
import com.pribelor.business.fullpage.query.view.stem.popup.StemEditDialogContainer;

public final class StemImageBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * One of three FrameLayout fields, with `rootLayout` and `dialogFrame`; they are different
     * views despite sharing a type.
     */
    @NonNull
    public final FrameLayout imageFrame;

    /** 多题图组件 */
    @NonNull
    public final MultipleQuestionImageComponent questionImage;

    /**
     * The card view is held as its own field, separate from `questionImage`.
     */
    @NonNull
    public final CardView imageCard;

    /**
     * Typed as AppCompatImageView, so image and tint changes use that widget's API.
     */
    @NonNull
    public final AppCompatImageView editIcon;

    @NonNull
    public final FrameLayout dialogFrame;

    /**
     * Three FrameLayout parameters sit in the first, third and seventh positions; swapping any of
     * them compiles and binds the wrong frame.
     */
    public StemImageBinding(@NonNull FrameLayout rootLayout,
                             @NonNull StemEditDialogContainer dialogContainer,
                             @NonNull FrameLayout imageFrame,
                             @NonNull MultipleQuestionImageComponent questionImage,
                             @NonNull CardView imageCard,
                             @NonNull AppCompatImageView editIcon,
                             @NonNull FrameLayout dialogFrame) {
        this.rootLayout = rootLayout;
        this.imageFrame = imageFrame;
        this.questionImage = questionImage;
        this.imageCard = imageCard;
        this.editIcon = editIcon;
        this.dialogFrame = dialogFrame;
    }

    /**
     * 返回根视图。
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer frame passed first to the constructor.
        return rootLayout;
    }

}
