/*
 * Native code fetches a property value through getValueInternal, which delegates to the single
 * abstract method getValue. The SyteTiaValueParam it returns is handed back as a plain Object.
 */
package com.zenlafen.sytetia.property;

import com.zenlafen.sytetia.base.CalledByNative;

/**
 * 由Native层调用以获取属性值的回调
 */
public interface SyteTiaValueCallback {
    SyteTiaValueParam getValue();

    /**
     * 忽略传入的帧范围、起止值和进度，直接返回getValue()的结果
     */
    @CalledByNative
    default Object getValueInternal(float startFrame, float endFrame,
                                    SyteTiaValueParam startValue, SyteTiaValueParam endValue,
                                    float linearProgress, float interpolatedProgress, float overallProgress) {
        return getValue();
    }
}
