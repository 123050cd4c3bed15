package com.pribelor.business.music

import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseFragment

/** The music page's content, as the music service hands it out. */
class MusicFragment : BaseFragment() {
    override fun fragmentLayoutId(): Int = R.layout.activity_music
}
