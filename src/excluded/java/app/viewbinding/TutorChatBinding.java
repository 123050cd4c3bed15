package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.glivetutor.tutorchat.TutorChatErrorView;
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryGestureLayout;
import com.pribelor.common.business.chatinput.view.ChatInputView;

/**
 * Holds the views of the tutor chat layout. The field types, not the names, tell what each view
 * is: rightContainer is a TutorChatErrorView and gestureContainer a ChatInputView. rootView and
 * chatHistoryView share a type, and rootViewMain is a separate ConstraintLayout, not the root.
 */
public final class TutorChatBinding implements k3.a_2 {
    @NonNull
    public final TutorChatHistoryGestureLayout rootView;

    @NonNull
    public final View contentTopGradientView;

    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final View contentBottomGradientView;

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public final TutorChatErrorView rightContainer;

    @NonNull
    public final ChatInputView gestureContainer;

    @NonNull
    public final ConstraintLayout rootViewMain;

    @NonNull
    public final TutorChatHistoryGestureLayout chatHistoryView;

    @NonNull
    public final FrameLayout tipContainerGestureLayout;

    @NonNull
    public final FrameLayout blockView;

    /**
     * Arguments are stored in declaration order. Several share a type, so swapping them compiles
     * silently.
     */
    public TutorChatBinding(@NonNull TutorChatHistoryGestureLayout rootView,
            @NonNull View contentTopGradientView, @NonNull FrameLayout bottomContainer,
            @NonNull View contentBottomGradientView, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout topContainer, @NonNull TutorChatErrorView rightContainer,
            @NonNull ChatInputView gestureContainer, @NonNull ConstraintLayout rootViewMain,
            @NonNull TutorChatHistoryGestureLayout chatHistoryView,
            @NonNull FrameLayout tipContainerGestureLayout, @NonNull FrameLayout blockView) {
        this.rootView = rootView;
        this.contentTopGradientView = contentTopGradientView;
        this.bottomContainer = bottomContainer;
        this.contentBottomGradientView = contentBottomGradientView;
        this.leftContainer = leftContainer;
        this.topContainer = topContainer;
        this.rightContainer = rightContainer;
        this.gestureContainer = gestureContainer;
        this.rootViewMain = rootViewMain;
        this.chatHistoryView = chatHistoryView;
        this.tipContainerGestureLayout = tipContainerGestureLayout;
        this.blockView = blockView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
