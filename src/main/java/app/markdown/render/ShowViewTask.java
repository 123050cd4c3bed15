/*
 * Runnable that sets the wrapped LynxUI to View.VISIBLE, making it shown again.
 */
package app.markdown.render;

import android.view.View;

import com.zenlafen.tasm.behavior.ui.LynxUI;

public final class ShowViewTask implements Runnable {
    public final LynxUI view;

    public ShowViewTask(LynxUI view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibilityForView(View.VISIBLE);
    }
}
