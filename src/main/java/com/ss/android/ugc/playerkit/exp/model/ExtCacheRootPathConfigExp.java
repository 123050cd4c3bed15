/*
 * Settings model with two maps keyed by cache root path: an integer type per path and a flag for
 * whether to remove the old path. Both getters return the fields directly, so either can be null.
 */
package com.ss.android.ugc.playerkit.exp.model;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class ExtCacheRootPathConfigExp {
    private Map<String, Integer> rootPathTypeConfig;// 存储根路径和对应的类型
    private Map<String, Boolean> removeOldRootPath;// 存储根路径和对应的是否删除配置

    public Map<String, Integer> getConfig() {
        return this.rootPathTypeConfig;
    }

    public Map<String, Boolean> getRemoveOldRootPath() { return this.removeOldRootPath;   }
}
