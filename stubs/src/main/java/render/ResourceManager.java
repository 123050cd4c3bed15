// Stand-in for the markdown element's draw resources (fonts, images; a native engine no registry
// serves): the plain text paint a document draws with.
package render;

import android.text.TextPaint;

public class ResourceManager {
  public final TextPaint paint;

  public ResourceManager(TextPaint paint) {
    this.paint = paint;
  }
}
