/*
 * Keeps a list of accounts in SharedPreferences as one string: each item in its comma form, with
 * items joined by colons. Every method reads that string and parses each part through
 * MultiAccountItem.instance, silently dropping malformed parts. It then either looks up a match or
 * writes the edited list back under the same key. Entries are matched by uid when storing or
 * deleting, so uid acts as the list's key.
 */
package com.bytedance.sdk.account.impl

import android.content.SharedPreferences

object MultiAccountManager {
    private const val KEY_SAVE_MULTI_ACCOUNTS = "logged_in_uid_session_list"

    fun setMultiAccountItem(item: MultiAccountItem, sharedPreferences: SharedPreferences) {
        // An empty stored string splits into one empty part, which instance rejects, so the list
        // starts empty.
        val listString = sharedPreferences.getString(KEY_SAVE_MULTI_ACCOUNTS, "") ?: ""
        val editor = sharedPreferences.edit()
        // create a mutableList to insert or update
        val accountList =
            listString.split(":").mapNotNull { account -> MultiAccountItem.instance(account) }
                .toMutableList()
        // query index
        val index = accountList.indexOfFirst { it.uid == item.uid }
        if (index != -1) {
            val oldValue = accountList[index]
            // Merges rather than replaces: an empty session id or domain in the new item keeps the
            // stored one, e.g. stored "1,s1,d1" plus item ("1","","d2") becomes "1,s1,d2".
            accountList[index] = MultiAccountItem(
                oldValue.uid,
                item.sessionId.ifEmpty { oldValue.sessionId },
                item.loginDomain.ifEmpty { oldValue.loginDomain }
            )
        } else {
            accountList.add(item)
        }
        // Keeps the first entry per uid, which also drops any duplicate uids already present in
        // the stored string.
        val newList = accountList.distinctBy { it.uid }
        editor.putString(KEY_SAVE_MULTI_ACCOUNTS, newList.joinToString(":") { it.toString() })
            .apply()
    }

    /**
     * Matches against the decimal text of uid, so it finds only entries whose stored uid is
     * written exactly that way.
     */
    fun deleteMultiAccountItem(uid: Long, sharedPreferences: SharedPreferences) {
        val listString = sharedPreferences.getString(KEY_SAVE_MULTI_ACCOUNTS, "") ?: ""
        val editor = sharedPreferences.edit()
        // create a mutableList to delete
        val accountList =
            listString.split(":").mapNotNull { account -> MultiAccountItem.instance(account) }
                .toMutableList()
        // delete index
        val index = accountList.indexOfFirst { it.uid == uid.toString() }
        // Writes nothing when no entry matches, and removes only the first match if duplicates
        // exist.
        if (index != -1) {
            accountList.removeAt(index)
            editor.putString(KEY_SAVE_MULTI_ACCOUNTS, accountList.joinToString(":") { it.toString() })
                .apply()
        }
    }

    fun getMultiAccountItemWithUid(
        uid: String,
        sharedPreferences: SharedPreferences
    ): MultiAccountItem? {
        val listString = sharedPreferences.getString(KEY_SAVE_MULTI_ACCOUNTS, "") ?: ""
        // Returns the first matching entry in stored order, or null when none matches or the store
        // is empty.
        return listString.split(":").mapNotNull { account -> MultiAccountItem.instance(account) }
            .firstOrNull { it.uid == uid }
    }

    fun getMultiAccountItemWithSessionId(
        sessionId: String,
        sharedPreferences: SharedPreferences
    ): MultiAccountItem? {
        val listString = sharedPreferences.getString(KEY_SAVE_MULTI_ACCOUNTS, "") ?: ""
        return listString.split(":").mapNotNull { account -> MultiAccountItem.instance(account) }
            .firstOrNull { it.sessionId == sessionId }
    }

    /**
     * Returns uids in stored order; entries that fail to parse are left out.
     */
    fun getAllMultiAccountUids(sharedPreferences: SharedPreferences): List<String> {
        val listString = sharedPreferences.getString(KEY_SAVE_MULTI_ACCOUNTS, "") ?: ""
        return listString.split(":").mapNotNull { account -> MultiAccountItem.instance(account) }
            .map { it.uid }
    }
}
