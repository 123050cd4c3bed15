package app.edu.biz.home.input

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

/**
 * The question input experiment: the group the config service last gave ("v0" until one comes;
 * "v1" shows the typed-question entry on the camera page) and whether that entry's guide is still
 * to be shown.
 */
object QuestionInputConfig : HSharedPreferences("question_input_config") {
    private var group: String by SharedPreferenceDelegate(this, "group", "v0")
    private var entryGuidePending: Boolean by SharedPreferenceDelegate(this, "need_show_entry_guide", true)

    fun updateGroup(newGroup: String) {
        group = newGroup
    }

    fun getInputStyle(): String = group

    fun needShowEntryGuide(): Boolean = entryGuidePending

    fun setNeedShowEntryGuide(need: Boolean) {
        entryGuidePending = need
    }
}
