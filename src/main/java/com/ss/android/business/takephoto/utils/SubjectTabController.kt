package com.ss.android.business.takephoto.utils

import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.common.util.GsonUtil
import app.edu.biz.home.widget.subject.SubjectSelectHelper
import app.edu.biz.platform.config.subject.SubjectConfigStore
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectSetting
import kotlin.math.max

/**
 * The camera page's subject row as the home page reaches it: the subjects it shows, the row, and
 * the helper that scrolls to and selects a subject in it.
 */
class SubjectTabController {
    var subjects: MutableList<SubjectItem>? = null
    var hasRemovedSubject = false
    var scroller: SubjectSelectHelper? = null
    var recyclerView: RecyclerView? = null

    companion object {
        private fun setting(): SubjectSetting? =
            GsonUtil.fromJson(SubjectConfigStore.getSubjectSettingJson(), SubjectSetting::class.java)

        /**
         * The translate subject's index, which the row may leave out; -1 when the setting is
         * missing or translation is disabled.
         */
        fun hiddenSubjectIndex(): Int {
            val setting = setting()
            return if (setting != null && setting.translateEnable == 1) setting.translateIndex else -1
        }

        /**
         * The configured math index if it is in range, then the first "General" key, then just left
         * of the middle.
         */
        fun defaultSubjectIndex(list: List<SubjectItem>): Int {
            val mathIndex = setting()?.mathIndex ?: -1
            if (mathIndex in list.indices) return mathIndex
            val general = list.indexOfFirst { it.key == "General" }
            return if (general >= 0) general else max(list.size / 2 - 1, 0)
        }
    }
}
