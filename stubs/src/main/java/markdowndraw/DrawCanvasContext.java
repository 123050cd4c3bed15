// Stand-in for the markdown element's draw context (the element's drawing is a native engine no
// registry serves): the canvas a document draws on, the resources it draws with, and who is told
// where inline views land.
package markdowndraw;

import android.graphics.Canvas;

import render.ResourceManager;

public class DrawCanvasContext {
  public Canvas canvas_;
  public final ResourceManager resources;
  public final InlineLayoutListener listener;

  public DrawCanvasContext(Canvas canvas, ResourceManager resources, InlineLayoutListener listener) {
    this.canvas_ = canvas;
    this.resources = resources;
    this.listener = listener;
  }
}
