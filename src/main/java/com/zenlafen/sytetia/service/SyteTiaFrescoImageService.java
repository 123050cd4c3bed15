package com.zenlafen.sytetia.service;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import imageloader.ChatInputResourceResolver;
import sytetia.loader.impl.FrescoLoader;
import sytetia.loader.impl.LoadCallback;

/**
 * Fresco图片加载服务实现
 *
 * 执行步骤：
 * 1. 通过FrescoLoader加载图片
 * 2. 返回其结果
 */
@Keep
public class SyteTiaFrescoImageService implements ISyteTiaImageService, IAutoRegisterSyteTiaService {

    @NonNull
    @Override
    public Class<? extends ISyteTiaService> getServiceClass() {
        // Returns the interface rather than this class, so registration is under
        // ISyteTiaImageService. loadImage passes back the FrescoLoader.tryLoad result unchanged.
        return ISyteTiaImageService.class;
    }

    @Override
    public boolean loadImage(ChatInputResourceResolver res, LoadCallback callback) {
        boolean result = FrescoLoader.tryLoad(res, callback);
        return result;
    }

}
