/*
 * Header click callback that passes every call straight to handleHeaderAction, with no login check
 * and no tracking.
 */
package com.ss.android.business.profile.item.header

import app.shared.main.feature.profile.item.header.ProfileHeaderItem
import com.ss.android.business.profile.item.IProfileProvider

class NormalHeaderAction(private val header: ProfileHeaderItem, private val profileProvider: IProfileProvider): () -> Unit {
    override fun invoke() {
        header.handleHeaderAction(profileProvider)
    }
}
