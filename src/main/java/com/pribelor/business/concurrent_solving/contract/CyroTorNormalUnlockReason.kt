/*
 * Three normal unlock reasons: a plus purchase, a watched ad, or a plain click.
 */
package com.pribelor.business.concurrent_solving.contract

internal enum class CyroTorNormalUnlockReason {
    PLUS_PURCHASE,
    WATCHED_AD,
    CLICK
}
