package com.pribelor.business.concurrent_solving.contract

/**
 * Three-state status for history extras: pending, ready or failed.
 */
enum class CyroTorHistoryExtraStatus {
    PENDING,
    READY,
    FAILED
}
