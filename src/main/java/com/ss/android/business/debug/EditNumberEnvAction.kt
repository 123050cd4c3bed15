/*
 * Parses the edit text as an integer and passes it to the first ICommunityService's testJoinGroup.
 */
package com.ss.android.business.debug

import androidx.appcompat.widget.AppCompatEditText
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.community.ICommunityService

object EditNumberEnvAction : (AppCompatEditText) -> Unit {
    override fun invoke(editText: AppCompatEditText) {
        val numberEnv = editText.text.toString()
        val communityService =
            ClaymoreServiceLoader.loadFirst(ICommunityService::class.java)
        // Empty, non-numeric or out-of-Int-range input is passed as 0.
        communityService.testJoinGroup(numberEnv.toIntOrNull() ?: 0)
    }
}
