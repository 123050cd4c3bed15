/*
 * Receives plus-icon exposure, plus taps and badge taps from a member row.
 */
package com.ss.android.business.community.profile

interface BlockItemCallback {

    fun showPlus(item: BlockMemberItem)
    fun clickPlus(item: BlockMemberItem)
    fun clickBadge(item: BlockMemberItem)
}
