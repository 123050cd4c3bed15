/*
 * Copies each keystroke in the log search box into the window's query and reruns its filter. Only
 * onTextChanged does anything.
 */
package com.pribelor.business.concurrent_solving.debug;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 日志搜索框实时过滤监听
 * 无 afterTextChanged 逻辑，onTextChanged 直接更新查询并过滤
 */
public final class LogFloatWindowTextWatcher implements TextWatcher {
    public final CyroTorLogFloatWindow window;

    public LogFloatWindowTextWatcher(CyroTorLogFloatWindow window) {
        this.window = window;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null sequence becomes an empty query, so filterLogs gets a non-null string.
        window.searchQuery = s != null ? s.toString() : "";
        window.filterLogs(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op
    }
}
