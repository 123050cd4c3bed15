package com.zenlafen.sytetia.service;

import androidx.annotation.Keep;

import imageloader.ChatInputResourceResolver;
import sytetia.loader.impl.LoadCallback;

/**
 * 图片加载服务接口
 */
@Keep
public interface ISyteTiaImageService extends ISyteTiaService {

    /**
     * 加载图片资源
     *
     * @param resolver 要加载的资源
     * @param callback 加载回调
     */
    boolean loadImage(ChatInputResourceResolver resolver, LoadCallback callback);

}
