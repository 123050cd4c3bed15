package com.ss.android.common.imageloader.image;

import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 图片加载监听接口，用于回调图片加载的各种状态
 */
public interface ImageLoadListener {
  // 图片加载失败回调，参数为错误信息
  void onError(String errorMsg);

  // 图片加载成功回调，参数为解码后的图片对象
  void onImageReady(ImageInfo image);

  // 图片加载流程完成回调
  void onComplete();
}
