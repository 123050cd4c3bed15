/*
 * Resolves an image URL under the current image-scale experiment. resolveImageUrl reads the
 * experiment's scale and builds the URL through ImageUrlByExperiment inside runSafely.
 */
package com.pribelor.common.business.utility.tosimage;

import com.ss.android.common.utility.extension.ExtensionUtilsKt;
import com.ss.android.infrastructure.abtest.TempTestImageScaleExperiment;

import logging.Logger;

import org.jetbrains.annotations.NotNull;

/**
 * 类描述：用于处理图片的实验
 *
 */
public final class TosImageExperimentUtils {

    @NotNull
    public static final int[] IMAGE_SIZES = {100, 200, 300};

    public static String resolveImageUrl(int i2, String str) {
        int tempTestImageScale = TempTestImageScaleExperiment.INSTANCE.getTempTestImageScale();
        Logger.INSTANCE.d("TosImageExperimentUtils", "getImageUrlByExperiment " + tempTestImageScale);
        // runSafely's fallback is null, so a failure or a null result makes the method return str
        // unchanged.
        String str2 = ExtensionUtilsKt.runSafely(new ImageUrlByExperiment(tempTestImageScale, str, i2), null);
        return str2 != null ? str2 : str;
    }
}
