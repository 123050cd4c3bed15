/*
 * Plain tab selection holder: selected and target tabs both start as GAUTH, with switching false
 * and timestamp zero.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.contract.CyroTorTab

internal class TabSelectionState {
    var selectedTab: CyroTorTab = CyroTorTab.GAUTH
    var targetTab: CyroTorTab = CyroTorTab.GAUTH
    var switching = false
    var switchTimestamp: Long = 0L
}
