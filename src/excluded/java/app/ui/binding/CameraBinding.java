/*
 * Binds the camera capture layout's views to typed final fields, so callers reach them without
 * repeated lookups. The static bind method takes an already inflated root and looks up each
 * required child by ID in a fixed order. It hands the results to the constructor, and the root
 * itself is cast and used as both root and scrollInterceptorParent. If any lookup returns null,
 * bind stops there and throws a NullPointerException naming the missing resource, so a binding is
 * returned only once every checked view was found. getRoot then exposes that root for adding to a
 * parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import bindingsupport.ViewFinder;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.business.HorizontalScrollInterceptorParent;
import com.ss.android.business.takephoto.view.component.ForceInterceptTouchEventConstraintLayout;
import com.ss.android.business.takephoto.view.component.ForceInterceptTouchEventFrameLayout;
import com.ss.android.ui_standard.animate.SafeLottieView;
import com.ss.android.ui_standard.roundview.RoundFrameLayout;
import com.ss.android.ui_standard.widgets.AlphaImageView;

public final class CameraBinding implements ViewBinding {
    /**
     * Set by bind to the same object as scrollInterceptorParent, since both come from the cast
     * rootView.
     */
    @NonNull
    public final HorizontalScrollInterceptorParent root;

    /**
     * Filled from the view with ID actionBottomMargin, not an ID matching the field name, so
     * renaming that layout ID means changing bind.
     */
    @NonNull
    public final View actionBottomView;

    @NonNull
    public final HorizontalScrollInterceptorParent scrollInterceptorParent;

    /**
     * Filled from btnTakePhoto; bind casts it to ConstraintLayout, so the layout must declare that
     * ID on a ConstraintLayout or a subclass.
     */
    @NonNull
    public final ConstraintLayout takePhotoButton;

    @NonNull
    public final FrameLayout cameraPreviewContainer;

    /**
     * Filled from the ID cameraRoundWapper, exactly as spelled in bind.
     */
    @NonNull
    public final RoundFrameLayout cameraRoundWrapper;

    @NonNull
    public final ForceInterceptTouchEventFrameLayout customBottomViewContainer;

    @NonNull
    public final FrameLayout customViewContainer;

    @NonNull
    public final GTextView debugCameraEngineOverlay;

    /**
     * Filled from the ID focusImageLeft.
     */
    @NonNull
    public final ImageView questionTabFocusImageLeft;

    @NonNull
    public final AlphaImageView ivFlash;

    @NonNull
    public final AlphaImageView pickAlbum;

    @NonNull
    public final Group questionTabFocusImageGroup;

    @NonNull
    public final Space spaceAlbum;

    @NonNull
    public final View viewTakeCenter;

    @NonNull
    public final View viewTakeLoading;

    @NonNull
    public final View viewTakeRing;

    @NonNull
    public final GTextView zoomHint;

    public CameraBinding(
            @NonNull HorizontalScrollInterceptorParent root,
            @NonNull View actionBottomView,
            @NonNull ConstraintLayout takePhotoButton,
            @NonNull HorizontalScrollInterceptorParent scrollInterceptorParent,
            @NonNull FrameLayout cameraPreviewContainer,
            @NonNull RoundFrameLayout cameraRoundWrapper,
            @NonNull ForceInterceptTouchEventFrameLayout customBottomViewContainer,
            @NonNull FrameLayout customViewContainer,
            @NonNull GTextView debugCameraEngineOverlay,
            @NonNull ImageView questionTabFocusImageLeft,
            @NonNull AlphaImageView ivFlash,
            @NonNull AlphaImageView pickAlbum,
            @NonNull Group questionTabFocusImageGroup,
            @NonNull Space spaceAlbum,
            @NonNull View viewTakeCenter,
            @NonNull View viewTakeLoading,
            @NonNull View viewTakeRing,
            @NonNull GTextView zoomHint) {
        this.root = root;
        this.actionBottomView = actionBottomView;
        this.takePhotoButton = takePhotoButton;
        this.scrollInterceptorParent = scrollInterceptorParent;
        this.cameraPreviewContainer = cameraPreviewContainer;
        this.cameraRoundWrapper = cameraRoundWrapper;
        this.customBottomViewContainer = customBottomViewContainer;
        this.customViewContainer = customViewContainer;
        this.debugCameraEngineOverlay = debugCameraEngineOverlay;
        this.questionTabFocusImageLeft = questionTabFocusImageLeft;
        this.ivFlash = ivFlash;
        this.pickAlbum = pickAlbum;
        this.questionTabFocusImageGroup = questionTabFocusImageGroup;
        this.spaceAlbum = spaceAlbum;
        this.viewTakeCenter = viewTakeCenter;
        this.viewTakeLoading = viewTakeLoading;
        this.viewTakeRing = viewTakeRing;
        this.zoomHint = zoomHint;
    }

    /**
     * Returns the field that bind set from rootView, so it is the very view that was passed to
     * bind.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /**
     * Expects rootView to be the inflated camera layout's top view, of type
     * HorizontalScrollInterceptorParent or a subclass, and searches for children under it. Each
     * call builds a new binding.
     */
    @NonNull
    public static CameraBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Labeled block: each break jumps past the return straight to the throw below, with id
        // still holding the ID whose lookup failed.
        missingId: {
            id = R.id.actionBottomMargin;
            View actionBottomView = ViewFinder.findChildView(id, rootView);
            if (actionBottomView == null) {
                break missingId;
            }

            id = R.id.btnTakePhoto;
            // Casting a null result is legal in Java, so the null test after the cast still
            // catches a missing view. A view of the wrong class under this ID would instead raise
            // ClassCastException.
            ConstraintLayout takePhotoButton = (ConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (takePhotoButton == null) {
                break missingId;
            }

            // rootView is cast, not searched for. This comes after the first two lookups, so a
            // missing actionBottomMargin or btnTakePhoto is reported before a root of the wrong
            // class raises ClassCastException.
            HorizontalScrollInterceptorParent scrollInterceptorParent = (HorizontalScrollInterceptorParent) rootView;

            id = R.id.cameraHintBelowFocus;
            GTextView cameraHintBelowFocus = (GTextView) ViewFinder.findChildView(id, rootView);
            if (cameraHintBelowFocus == null) {
                break missingId;
            }

            id = R.id.cameraPreviewContainer;
            FrameLayout cameraPreviewContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (cameraPreviewContainer == null) {
                break missingId;
            }

            id = R.id.cameraRoundWapper;
            RoundFrameLayout cameraRoundWrapper = (RoundFrameLayout) ViewFinder.findChildView(id, rootView);
            if (cameraRoundWrapper == null) {
                break missingId;
            }

            id = R.id.customBottomViewContainer;
            ForceInterceptTouchEventFrameLayout customBottomViewContainer =
                    (ForceInterceptTouchEventFrameLayout) ViewFinder.findChildView(id, rootView);
            if (customBottomViewContainer == null) {
                break missingId;
            }

            id = R.id.customViewContainer;
            FrameLayout customViewContainer = (FrameLayout) ViewFinder.findChildView(id, rootView);
            if (customViewContainer == null) {
                break missingId;
            }

            id = R.id.debugCameraEngineOverlay;
            GTextView debugCameraEngineOverlay = (GTextView) ViewFinder.findChildView(id, rootView);
            if (debugCameraEngineOverlay == null) {
                break missingId;
            }

            id = R.id.focusImageLeft;
            ImageView questionTabFocusImageLeft = (ImageView) ViewFinder.findChildView(id, rootView);
            if (questionTabFocusImageLeft == null) {
                break missingId;
            }

            id = R.id.ivFlash;
            AlphaImageView ivFlash = (AlphaImageView) ViewFinder.findChildView(id, rootView);
            if (ivFlash == null) {
                break missingId;
            }

            // Every step has the same shape: set id first, then look up and test. Setting id
            // before the call is what lets the throw report the right name, so a new required view
            // needs a step like this before the return.
            id = R.id.ivTakeIcon;
            SimpleDraweeView ivTakeIcon = (SimpleDraweeView) ViewFinder.findChildView(id, rootView);
            if (ivTakeIcon == null) {
                break missingId;
            }

            id = R.id.ivTakeIconLottie;
            SafeLottieView ivTakeIconLottie = (SafeLottieView) ViewFinder.findChildView(id, rootView);
            if (ivTakeIconLottie == null) {
                break missingId;
            }

            id = R.id.layoutBottom;
            ForceInterceptTouchEventConstraintLayout layoutBottom =
                    (ForceInterceptTouchEventConstraintLayout) ViewFinder.findChildView(id, rootView);
            if (layoutBottom == null) {
                break missingId;
            }

            id = R.id.pickAlbum;
            AlphaImageView pickAlbum = (AlphaImageView) ViewFinder.findChildView(id, rootView);
            if (pickAlbum == null) {
                break missingId;
            }

            id = R.id.questionTabFocusImageGroup;
            Group questionTabFocusImageGroup = (Group) ViewFinder.findChildView(id, rootView);
            if (questionTabFocusImageGroup == null) {
                break missingId;
            }

            id = R.id.spaceAlbum;
            Space spaceAlbum = (Space) ViewFinder.findChildView(id, rootView);
            if (spaceAlbum == null) {
                break missingId;
            }

            id = R.id.spaceFlash;
            Space spaceFlash = (Space) ViewFinder.findChildView(id, rootView);
            if (spaceFlash == null) {
                break missingId;
            }

            id = R.id.takePhotoBottomBg;
            ImageView takePhotoBottomBg = (ImageView) ViewFinder.findChildView(id, rootView);
            if (takePhotoBottomBg == null) {
                break missingId;
            }

            id = R.id.tipInfo;
            GTextView tipInfo = (GTextView) ViewFinder.findChildView(id, rootView);
            if (tipInfo == null) {
                break missingId;
            }

            id = R.id.tipLayout;
            LinearLayout tipLayout = (LinearLayout) ViewFinder.findChildView(id, rootView);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tipTitle;
            GTextView tipTitle = (GTextView) ViewFinder.findChildView(id, rootView);
            if (tipTitle == null) {
                break missingId;
            }

            id = R.id.viewTakeCenter;
            View viewTakeCenter = ViewFinder.findChildView(id, rootView);
            if (viewTakeCenter == null) {
                break missingId;
            }

            id = R.id.viewTakeLoading;
            View viewTakeLoading = ViewFinder.findChildView(id, rootView);
            if (viewTakeLoading == null) {
                break missingId;
            }

            id = R.id.viewTakeRing;
            View viewTakeRing = ViewFinder.findChildView(id, rootView);
            if (viewTakeRing == null) {
                break missingId;
            }

            id = R.id.zoomHint;
            GTextView zoomHint = (GTextView) ViewFinder.findChildView(id, rootView);
            if (zoomHint == null) {
                break missingId;
            }

            // scrollInterceptorParent fills both the root and the scrollInterceptorParent
            // parameters. The arguments follow the constructor's order, with takePhotoButton
            // before scrollInterceptorParent.
            return new CameraBinding(scrollInterceptorParent, actionBottomView,
                    takePhotoButton, scrollInterceptorParent, cameraPreviewContainer,
                    cameraRoundWrapper, customBottomViewContainer, customViewContainer,
                    debugCameraEngineOverlay, questionTabFocusImageLeft, ivFlash,
                    pickAlbum, questionTabFocusImageGroup, spaceAlbum,
                    viewTakeCenter, viewTakeLoading, viewTakeRing, zoomHint);
        }
        // getResourceName returns the full package:type/entry form. For example, if the ivFlash
        // lookup returned null, id equals R.id.ivFlash and the message ends in id/ivFlash.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked and thrown from bind, so callers see a layout mismatch at
        // bind time rather than on first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
