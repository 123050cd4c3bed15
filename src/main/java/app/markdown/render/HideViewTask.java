/*
 * Runnable that sets the wrapped LynxUI to View.INVISIBLE, which hides it while keeping its layout
 * space.
 */
package app.markdown.render;

import android.view.View;

import com.zenlafen.tasm.behavior.ui.LynxUI;

public final class HideViewTask implements Runnable {
    public final LynxUI view;

    public HideViewTask(LynxUI view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibilityForView(View.INVISIBLE);
    }
}
