/*
 * Four stages of SDK initialization; the coordinator never leaves READY or FAILED.
 */
package com.pribelor.common.business.solve.onetex

/**
 * OneTeX 初始化状态。
 */
enum class OneTexInitState {
    UNINITIALIZED,
    INITIALIZING,
    READY,
    FAILED
}
