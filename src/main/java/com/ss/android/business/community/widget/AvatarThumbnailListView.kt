/*
 * Declares a LinearLayout that looks up its more-count TextView after inflation but does nothing
 * further with it.
 */
package com.ss.android.business.community.widget

import android.widget.LinearLayout
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

class AvatarThumbnailListView protected constructor() : LinearLayout(null) {

    override fun onFinishInflate() {
        super.onFinishInflate()

        val moreText: TextView = findViewById(R.id.community_avatar_thumb_more_text)

    }

}
