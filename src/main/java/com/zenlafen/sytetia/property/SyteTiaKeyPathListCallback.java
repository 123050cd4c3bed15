/*
 * Receives a native array of key paths and wraps each element that is itself a JavaOnlyArray as a
 * SyteTiaKeyPath. It then calls onKeyPathsReady, which implementers supply. A null array produces
 * an empty list, and elements of other types are dropped.
 */
package com.zenlafen.sytetia.property;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.base.bridge.JavaOnlyArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 接收Native层返回的键路径列表的回调
 * 
 * 执行步骤：
 * 1. Native层通过onKeyPathListCallback传回JavaOnlyArray
 * 2. 将其中的JavaOnlyArray元素转换为AnimaXKeyPath
 * 3. 调用onKeyPathsReady通知上层代码
 */
public interface SyteTiaKeyPathListCallback {
    @CalledByNative
        default void onKeyPathListCallback(JavaOnlyArray keyPaths) {
        final List<SyteTiaKeyPath> keyPathList;
        if (keyPaths != null) {
            keyPathList = new ArrayList<>();
            List<Object> rawList = keyPaths.asArrayList();
            for (int i = 0; i < rawList.size(); i++) {
                // Only nested arrays count, so [["a"], "x"] yields one key path.
                if (rawList.get(i) instanceof JavaOnlyArray) {
                    keyPathList.add(new SyteTiaKeyPath((JavaOnlyArray) rawList.get(i)));
                }
            }
        } else {
            keyPathList = new ArrayList<>();
        }
        // Reached after both branches, so a null input still triggers the callback.
        onKeyPathsReady();
    }

    void onKeyPathsReady();
}
