package com.pribelor.business.drabetia

import android.os.Bundle
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.BaseActivity

/**
 * The language-study lesson page: hosts [DrabeTiaDetailFragment], which reads the lesson_id,
 * course_id and course_source extras of this activity's intent.
 */
class DrabeTiaDetailActivity : BaseActivity() {

    override fun getLayoutResId(): Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // On a restore the fragment manager puts the earlier fragment back itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, DrabeTiaDetailFragment())
                .commit()
        }
    }
}
