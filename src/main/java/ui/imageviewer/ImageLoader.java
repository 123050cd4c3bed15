package ui.imageviewer;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;

import imageload.ImageLoadListener;

import java.io.File;

import snapshot.SnapView;

/**
 * Implementations bind, load and locate cached images for ImageViewerPopupView. The annotated
 * arguments must not be null.
 */
public interface ImageLoader {
  void bindImageView(@NonNull Object src, SnapView snapView);

  SnapView loadImage(
      int pos,
      @NonNull Object src,
      @NonNull ImageViewerPopupView popupView,
      SnapView originSnapView,
      @NonNull ProgressBar previewBar,
      ImageLoadListener imageLoadListener);

  File resolveCacheFile(@NonNull Context context, @NonNull Object src);

  void cancel();
}
