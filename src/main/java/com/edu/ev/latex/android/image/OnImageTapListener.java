/*
 * Declares a callback for a tap on a LatexImage, passing the tapped view and its image URL.
 */
package com.edu.ev.latex.android.image;

import latex.render.android.text.image.view.LatexImage;

public interface OnImageTapListener {
    void onImageTap(LatexImage imageView, String imageUrl);
}
