package com.ss.android.business.community.model

import com.ss.android.business.community.draft.PostDraft
import com.ss.android.common.utility.kv.HSharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a draft in [preferences] under three keys: its text, image url and image json. Null when
 * none of the three is stored; writing null removes them.
 */
class DraftDelegate(
    private val preferences: HSharedPreferences,
    private val contentKey: String,
    private val imageUrlKey: String,
    private val imageJsonKey: String,
) : ReadWriteProperty<Any, PostDraft?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): PostDraft? {
        if (listOf(contentKey, imageUrlKey, imageJsonKey).none { preferences.contains(it) }) return null
        return PostDraft(
            preferences.get("", contentKey),
            preferences.get("", imageUrlKey),
            preferences.get("", imageJsonKey)
        )
    }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: PostDraft?) {
        preferences.put(value?.content, contentKey)
        preferences.put(value?.imageUrl, imageUrlKey)
        preferences.put(value?.imageJson, imageJsonKey)
    }
}
