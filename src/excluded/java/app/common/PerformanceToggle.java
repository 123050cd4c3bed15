/*
 * Adds to the performance view contract a query for whether monitoring is on.
 */
package app.common;

import com.bytedance.lynx.hybrid.base.IPerformanceView;

public interface PerformanceToggle extends IPerformanceView {

    /**
     * 判断性能监控功能是否开启
     */
    boolean isPerformanceEnabled();
}
