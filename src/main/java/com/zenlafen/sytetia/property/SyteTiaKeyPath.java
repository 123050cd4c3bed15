/*
 * Wraps a key array handed over by the native layer. getKeys hands back that same array reference
 * to native callers, while toString shows only the String elements. Keys of other types stay in
 * the array but are left out of the text.
 */
package com.zenlafen.sytetia.property;

import androidx.annotation.NonNull;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.base.bridge.JavaOnlyArray;

import java.util.ArrayList;

/**
 * 键路径：保存由Native层传来的键数组
 */
public class SyteTiaKeyPath {
    // 键路径中的各个键
    public final JavaOnlyArray keys;

    /**
     * 构造函数，保存传入的键数组
     */
    public SyteTiaKeyPath(@NonNull JavaOnlyArray array) {
        keys = array;
    }

    /**
     * 返回键数组，供Native层访问
     */
    @CalledByNative
    public JavaOnlyArray getKeys() {
        return keys;
    }

    /**
     * 执行步骤：
     * 1. 过滤出字符串类型的键
     * 2. 拼接成字符串表示
     */
    @Override
    @NonNull
    public final String toString() {
        ArrayList<String> stringKeys = new ArrayList<>();
        for (Object key : keys) {
            // Non-string keys are skipped, so keys ["a", 1, "b"] print as KeyPath{keys=[a, b]}.
            if (key instanceof String) {
                stringKeys.add((String) key);
            }
        }
        return "KeyPath{keys=" + stringKeys.toString() + "}";
    }
}
