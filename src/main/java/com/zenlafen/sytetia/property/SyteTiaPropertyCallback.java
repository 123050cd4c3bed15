/*
 * Sends a native result array to one of two implementer callbacks. A non-empty array has its
 * String elements collected and then triggers onPropertiesReady. A null or empty array triggers
 * onSuccess instead. Each call invokes exactly one of the two.
 */
package com.zenlafen.sytetia.property;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.base.bridge.JavaOnlyArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收Native层属性操作结果的回调
 * 
 * 执行步骤：
 * 1. Native层通过onPropertyCallback传回JavaOnlyArray
 * 2. 数组非空时取出其中的字符串，并调用onPropertiesReady
 * 3. 数组为空或为null时调用onSuccess
 */
public interface SyteTiaPropertyCallback {
    @CalledByNative
    default void onPropertyCallback(JavaOnlyArray properties) {
        final List<String> propertyList;
        // The null check comes first, so isEmpty is never called on null.
        if (properties != null && !properties.isEmpty()) {
            propertyList = new ArrayList<>();
            List<Object> rawList = properties.asArrayList();
            for (int i = 0; i < rawList.size(); i++) {
                if (rawList.get(i) instanceof String) {
                    propertyList.add((String) rawList.get(i));
                }
            }
            onPropertiesReady();
        } else {
            onSuccess();
        }
    }

    void onPropertiesReady();
    void onSuccess();
}
