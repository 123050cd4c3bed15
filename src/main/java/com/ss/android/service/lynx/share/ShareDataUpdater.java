/*
 * Receives updated shared values as a map and reports which data keys it handles.
 */
package com.ss.android.service.lynx.share;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 数据更新接口
 */
public interface ShareDataUpdater {

    void updateData(@NotNull Map<String, ?> updated);

    @NotNull List<String> getDataKeys();
}
