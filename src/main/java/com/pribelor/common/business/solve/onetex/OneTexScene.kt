/*
 * Call sites that ask for OneTeX, used to label each request in log lines.
 */
package com.pribelor.common.business.solve.onetex

/**
 * OneTeX 的接入场景。
 */
enum class OneTexScene {
    STARTUP,
    PPL_THINKING,
    FULLPAGE_THINKING,
    CONCURRENT_PRO,
    RENDER_FALLBACK,
    TUTOR_LYNX
}
