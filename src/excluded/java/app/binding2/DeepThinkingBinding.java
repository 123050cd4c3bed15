/*
 * Holds a frame root and two formula render views, one for the question and one for the answer.
 * There is no `inflate` or `bind`, so an instance exists only through the constructor, with views
 * the caller has already located.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;

public final class DeepThinkingBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final LatexComposeRender questionRender;

    @NonNull
    public final LatexComposeRender answerRender;

    /**
     * Keeps the three references unchanged; the two render parameters share a type, so swapping
     * them compiles and silently exchanges question and answer.
     */
    public DeepThinkingBinding(@NonNull FrameLayout rootLayout,
                                @NonNull LatexComposeRender questionRender,
                                @NonNull LatexComposeRender answerRender) {
        this.rootLayout = rootLayout;
        this.questionRender = questionRender;
        this.answerRender = answerRender;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the frame passed first to the constructor.
        return rootLayout;
    }
}
