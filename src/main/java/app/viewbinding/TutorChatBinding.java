/*
 * Binds the tutor chat screen. bind takes an inflated root, finds eleven required descendants by
 * id, and stops at the first missing one with a NullPointerException. It then passes the found
 * views, each cast, to the constructor, which only stores what it is given. getRoot returns the
 * gesture layout that was passed in as root.
 */
package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvenia.android.h.intelligence.R;

import com.pribelor.business.glivetutor.tutorchat.TutorChatErrorView;
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryGestureLayout;
import com.pribelor.common.business.chatinput.view.ChatInputView;

/**
 * Holds the views of the tutor chat layout. rootView and chatHistoryView share a type, and
 * rootViewMain is a separate ConstraintLayout, not the root.
 */
public final class TutorChatBinding implements ViewBinding {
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

    /**
     * Found through the id chatErrorView, so the field name and the id name differ.
     */
    @NonNull
    public final TutorChatErrorView errorView;

    @NonNull
    public final ChatInputView chatInput;

    @NonNull
    public final ConstraintLayout rootViewMain;

    /**
     * The same type as rootView but a separate view, found by id below the root in bind.
     */
    @NonNull
    public final TutorChatHistoryGestureLayout chatHistoryView;

    @NonNull
    public final FrameLayout tipContainerGestureLayout;

    @NonNull
    public final FrameLayout topSpacer;

    public TutorChatBinding(@NonNull TutorChatHistoryGestureLayout rootView,
            @NonNull View contentTopGradientView, @NonNull FrameLayout bottomContainer,
            @NonNull View contentBottomGradientView, @NonNull FrameLayout leftContainer,
            @NonNull FrameLayout topContainer, @NonNull TutorChatErrorView errorView,
            @NonNull ChatInputView chatInput, @NonNull ConstraintLayout rootViewMain,
            @NonNull TutorChatHistoryGestureLayout chatHistoryView,
            @NonNull FrameLayout tipContainerGestureLayout, @NonNull FrameLayout topSpacer) {
        this.rootView = rootView;
        this.contentTopGradientView = contentTopGradientView;
        this.bottomContainer = bottomContainer;
        this.contentBottomGradientView = contentBottomGradientView;
        this.leftContainer = leftContainer;
        this.topContainer = topContainer;
        this.errorView = errorView;
        this.chatInput = chatInput;
        this.rootViewMain = rootViewMain;
        this.chatHistoryView = chatHistoryView;
        this.tipContainerGestureLayout = tipContainerGestureLayout;
        this.topSpacer = topSpacer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views of {@code fragment_tutor_chat}; a missing one fails with its id's name. */
    @NonNull
    public static TutorChatBinding bind(@NonNull View rootView) {
        // The array order is the constructor order: views[i] goes to argument i + 1, so index 5
        // (chatErrorView) becomes errorView and index 8 becomes chatHistoryView. Reordering only
        // one side puts views in the wrong fields or fails a cast.
        int[] ids = {R.id.contentTopGradientView, R.id.bottomContainer, R.id.contentBottomGradientView,
                R.id.leftContainer, R.id.topContainer, R.id.chatErrorView, R.id.chatInput, R.id.rootViewMain,
                R.id.chatHistoryView, R.id.tipContainerGestureLayout, R.id.topSpacer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches the root's children and their subtrees but never the root
            // itself, which is why the root is passed in and cast on its own.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The name comes in package:type/entry form, so the message shows which of the
                // eleven ids was missing.
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Each cast throws ClassCastException if a found view has another type, and the root must
        // itself be a TutorChatHistoryGestureLayout.
        return new TutorChatBinding((TutorChatHistoryGestureLayout) rootView, views[0],
                (FrameLayout) views[1], views[2], (FrameLayout) views[3], (FrameLayout) views[4],
                (TutorChatErrorView) views[5], (ChatInputView) views[6], (ConstraintLayout) views[7],
                (TutorChatHistoryGestureLayout) views[8], (FrameLayout) views[9], (FrameLayout) views[10]);
    }
}
