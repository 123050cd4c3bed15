/*
 * Holds an avatar-with-name view: a constraint root, an avatar image, a card and a name label. It
 * has the same field types and names as ImageCardBinding. Instances are built only through the
 * constructor from views already found.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarNameBinding implements ViewBinding {

    /** 根布局容器 */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The image is a SimpleDraweeView, so callers typically set it by image URI through the Fresco
     * pipeline.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * The card is held as a separate field from the avatar image.
     */
    @NonNull
    public final CardView imageCard;

    @NonNull
    public final GTextView nameText;

    /**
     * Stores the four references as given and checks nothing about their parent-child
     * relationship.
     */
    public AvatarNameBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull SimpleDraweeView avatarImage,
                              @NonNull CardView imageCard,
                              @NonNull GTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.imageCard = imageCard;
        this.nameText = nameText;
    }

    /**
     * 提供布局的根视图。
     *
     * @return 布局根视图实例。
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the constraint layout given as the first constructor argument.
        return rootLayout;
    }

}
