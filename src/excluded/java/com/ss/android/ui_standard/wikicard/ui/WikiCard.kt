/*
 * Inflates the card layout into this gradient container and builds its view binding by hand from
 * the root and the recycler view found in it.
 */
package com.ss.android.ui_standard.wikicard.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import base.app.core.uistandard.databinding.WikiCardBinding
import base.app.core.uistandard.wikicard.adapter.WikiCardAdapter
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.renvenia.android.h.intelligence.R

class WikiCard(context: Context, attrs: AttributeSet?) : GradientConstraintLayout(context, attrs, 0) {

    val binding: WikiCardBinding
    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: WikiCardAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.wiki_card_main_layout, this)
        // A missing recycler view stops construction here, naming the missing ID.
        val recyclerView = findViewById<RecyclerView>(R.id.wikiCardMainRv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.wikiCardMainRv)
            )
        binding = WikiCardBinding(this, recyclerView)
    }
}
