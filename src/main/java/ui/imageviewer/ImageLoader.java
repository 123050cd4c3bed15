/*
 * Contract an image viewer popup uses to show images. It binds a source into a PhotoView, and
 * loads the image for a position using a progress bar and a callback taking a Boolean and a
 * String. It also resolves a source's cache file and cancels work.
 */
package ui.imageviewer;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.ImageViewerPopupView;


import java.io.File;

import com.lxj.xpopup.photoview.PhotoView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface ImageLoader {
  void bindImageView(@NonNull Object src, PhotoView snapView);

  PhotoView loadImage(
      int pos,
      @NonNull Object src,
      @NonNull ImageViewerPopupView popupView,
      PhotoView originPhotoView,
      @NonNull ProgressBar previewBar,
      Function2<? super Boolean, ? super String, Unit> onFinish);

  File resolveCacheFile(@NonNull Context context, @NonNull Object src);

  void cancel();
}
