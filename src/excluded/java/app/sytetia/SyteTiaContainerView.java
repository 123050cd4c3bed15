/*
 * While drawing its children, this layout first clips the canvas to the shape of the host's Lynx
 * background. Afterwards, on software canvases, it paints a single player bitmap on top of them.
 * The host and both player views are public fields that nothing in this class assigns, and every
 * drawing step copes with any of them being null.
 */
package app.sytetia;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.FrameLayout;

import com.zenlafen.sytetia.y_2;
import com.zenlafen.tasm.behavior.ui.LynxBaseUI;
import com.zenlafen.tasm.behavior.ui.utils.BackgroundDrawable;

/**
 * Clips children to its Lynx host's background and, on software canvases, paints the SyteTia bitmap
 * over them.
 */
public final class SyteTiaContainerView extends FrameLayout {
     public com.zenlafen.sytetia.ui.b_2 animaView;
     public com.zenlafen.sytetia.ui.a_2 imageView;
     /**
      * Supplies the clip shape and the flag that enables the software bitmap pass; when it is
      * null, neither clipping nor the bitmap pass happens.
      */
     public Host lynxHost;
    
    public interface Host {
    }

    @Override // android.view.View, android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        Host host = this.lynxHost;
        if (host != null) {
            // Any Host assigned here must be a y_2, because any other implementation fails this
            // cast with ClassCastException.
            LynxBaseUI lynxBaseUI = ((y_2) host).a;
            com.zenlafen.tasm.behavior.ui.utils.f_2 background = lynxBaseUI.mLynxBackground;
            BackgroundDrawable drawable = background == null ? null : (BackgroundDrawable) background.b;
            if (drawable != null) {
                // A non-null background path takes precedence; without one, a nonzero skew on
                // either axis falls back to a clip rectangle, and with no skew the canvas is not
                // clipped at all.
                Path path = drawable.m();
                if (path != null) {
                    canvas.clipPath(path);
                } else if (lynxBaseUI.mSkewX != 0.0F || lynxBaseUI.mSkewY != 0.0F) {
                    canvas.clipRect(lynxBaseUI.getClipBounds());
                }
            }
        }
        // The clip is set before the children draw so that it limits them, and the bitmap below is
        // drawn afterwards so that it sits on top of them.
        super.dispatchDraw(canvas);
        // Software canvases cannot show the texture content, so copy the current frame in by hand
        boolean drawFrameBitmap = !canvas.isHardwareAccelerated() && this.lynxHost != null && ((y_2) this.lynxHost).a.m;
        if (drawFrameBitmap) {
            Bitmap bitmap = null;
            // Only one bitmap is drawn, and the SyteTia view is preferred over the image view.
            com.zenlafen.sytetia.ui.b_2 syteTiaView = this.animaView;
            if (syteTiaView != null) {
                bitmap = syteTiaView.getBitmap();
            } else {
                com.zenlafen.sytetia.ui.a_2 syteTiaImageView = this.imageView;
                if (syteTiaImageView != null) {
                    bitmap = syteTiaImageView.getCurrentBitmap();
                }
            }
            if (bitmap != null) {
                // The bitmap is drawn at the padding's top-left corner, with no scaling and no
                // paint.
                canvas.drawBitmap(bitmap, (float) getPaddingLeft(), (float) getPaddingTop(), null);
            }
        }
    }

    public SyteTiaContainerView(Context context) {
        super(context);
    }

     /**
      * May be null; the drawing pass reads it only when no animation view is set.
      */
     public com.zenlafen.sytetia.ui.a_2 getSyteTiaImageView() {
        return this.imageView;
    }

     public com.zenlafen.sytetia.ui.b_2 getSyteTiaView() {
        return this.animaView;
    }

}
