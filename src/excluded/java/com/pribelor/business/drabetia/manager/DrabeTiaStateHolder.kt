package com.pribelor.business.drabetia.manager

/**
 * 纯状态持有器，零 Android 依赖。
 */
class DrabeTiaStateHolder(wsContext: DrabeTiaWsContext) {

    /**
     * This starts false. The constructor argument is not kept.
     */
    var isActive = false

}
