/*
 * Contract for a shared data store keyed by strings. Callers send data for a page, refresh chosen
 * keys, read common data for a list of keys, and list the keys that are known.
 */
package com.ss.android.service.lynx.share;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 共享存储
 */
public interface ShareDataStore {

    void sendData(HashMap<?, ?> jsonObject, @NotNull String page, Map<String, ?> updatedData);

    void refreshData(@NotNull List<String> keys);

    /**
     * 获取 commonData
     */
    @NotNull Map<String, Object> getCommonData(@NotNull List<String> keys);

    @NotNull List<String> getKeys();
}
