package com.pribelor.business.concurrent_solving.contract

/**
 * Ad unlock phases, declared in order from idle through presenting and rewarded to unlocking.
 */
internal enum class CyroTorAdUnlockPhase {
    IDLE,
    PRESENTING,
    REWARDED,
    UNLOCKING
}
