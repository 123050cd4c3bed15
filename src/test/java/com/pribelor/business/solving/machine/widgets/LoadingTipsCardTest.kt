package com.pribelor.business.solving.machine.widgets

import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION.SolvingCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The loading page's tips card shows a tip with a like label; a like turns the icon and label to the brand look once. */
@RunWith(RobolectricTestRunner::class)
class LoadingTipsCardTest {

    @Test
    fun aTipIsShownAndTheFirstLikeSwapsTheIconAndColour() {
        val app = RuntimeEnvironment.getApplication()
        val card = LoadingTipsCard(app)
        card.bindTips(SolvingCard().apply { cardType = "Did you know?"; description = "<b>Read</b> the question twice" })
        assertEquals("Did you know?", card.findViewById<TextView>(R.id.tipsType).text.toString())
        assertEquals("Read the question twice", card.findViewById<TextView>(R.id.tipsContent).text.toString())
        val labels = listOf(R.string.Loading_page_user_comment_bttn, R.string.Loading_page_user_comment_bttn2, R.string.Loading_page_user_comment_bttn3,
            R.string.Loading_page_user_comment_bttn4, R.string.Loading_page_user_comment_bttn5).map { app.getString(it) }
        val like = card.findViewById<TextView>(R.id.tvLike)
        assertTrue(like.text.toString() in labels)

        val icon = card.findViewById<ImageView>(R.id.icLike)
        val before = shadowOf(icon.drawable).createdFromResId
        card.playLikeAnimation()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(R.drawable.solving_loading_positive_2, shadowOf(icon.drawable).createdFromResId)
        assertTrue(before != R.drawable.solving_loading_positive_2)
        assertEquals(ContextCompat.getColor(app, R.color.ehi_ui_color_brand1), like.currentTextColor)
        assertEquals(1f, card.findViewById<android.view.View>(R.id.likeBtn).scaleX)
    }
}
