/*
 * Runnable that attaches the view's content container when start is true and releases its views
 * when false. In both cases it then invalidates the view so it redraws.
 */
package app.markdown.render;

public final class ToggleAnimationTask implements Runnable {
    public final MarkdownSelectionView view;

    public final boolean start;

    public ToggleAnimationTask(MarkdownSelectionView view, boolean start) {
        this.view = view;
        this.start = start;
    }

    @Override
    public final void run() {
        MarkdownSelectionView view = this.view;
        if (start) {
            view.attachContentContainer();
        } else {
            view.releaseViews();
        }

        view.invalidate();
    }
}
