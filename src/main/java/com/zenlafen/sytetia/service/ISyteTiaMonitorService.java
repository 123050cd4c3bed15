/*
 * Service contract for reporting performance metrics and errors. It also exposes one shared,
 * mutable UrlHolder whose url starts as "unknown".
 */
package com.zenlafen.sytetia.service;

import androidx.annotation.Keep;

import errors.AbTestSetting;
import metrics.AccountConfigSnapshot;

/**
 * Animax监控服务接口
 *
 * 关键方法说明：
 * - reportPerformanceMetrics: 报告性能指标
 * - reportError: 报告错误信息
 */
@Keep
public interface ISyteTiaMonitorService extends ISyteTiaService {
    /**
     * Interface fields are implicitly static, so every implementer returns this same holder and
     * sees the others' url writes.
     */
    final UrlHolder URL_HOLDER = new UrlHolder();

    default UrlHolder getUrlHolder() {
        return URL_HOLDER;
    }


    /**
     * 报告性能指标
     */
    void reportPerformanceMetrics(AccountConfigSnapshot data);

    /**
     * 报告错误信息
     */
    void reportError(AbTestSetting error);

    final class UrlHolder {
        public String url = "unknown";
    }
}
