/*
 * Keeps two string settings in the free_chat preference store. Each one is read and written
 * through a delegate and defaults to an empty string.
 */
package com.pribelor.business.ppl.oblelia

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object ObleLiaPreferences :
    HSharedPreferences("free_chat") {
    var config by SharedPreferenceDelegate(this, "free_chat_config", "")
    var gauthChatConfig by SharedPreferenceDelegate(this, "gauth_chat_config", "")
}
