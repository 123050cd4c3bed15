/*
 * Holds a fixed 300 by 300 size; getFixedSize builds it from the fields, whatever width and height
 * are passed.
 */
package com.ss.android.ui_standard.thumbnail;

import android.util.Size;

import org.jetbrains.annotations.NotNull;

public final class DefaultThumbnailSize {

  public final int width;
  public final int height;

  public DefaultThumbnailSize() {
    width = 300;
    height = 300;
  }

  @NotNull
  public final Size getFixedSize(final int width, final int height) {
    return new Size(this.width, this.height);
  }
}
