/*
 * Screenshot share target: the GAUTH view, the pro list, or a pro detail.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CyroTorScreenshotShareTarget {
    GAUTH,
    PRO_LIST,
    PRO_DETAIL
}
