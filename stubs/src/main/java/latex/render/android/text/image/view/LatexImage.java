package latex.render.android.text.image.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the LaTeX engine's inline image view, the type that
 * com.edu.ev.latex.android.image.OnImageTapListener is told about on a tap.
 */
public class LatexImage extends ImageView {
    public LatexImage(Context context) {
        super(context);
    }
}
