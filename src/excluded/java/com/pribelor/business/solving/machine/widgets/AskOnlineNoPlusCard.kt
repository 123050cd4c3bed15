/*
 * A card that inflates its layout when built, fills two feature lines from string resources and
 * adds up to three tutor avatar images to an avatar row. Callers reach its action button through
 * button, and watchers get the inner shadow card rather than the whole layout.
 */
package com.pribelor.business.solving.machine.widgets

import app.common.ui.utils.DensityUtils
import a.g.i0.e.s
import app.business.solving.machine.widgets.data.TutorAvatars
import app.business.solving.machine.widgets.model.ViewWatchable
import app.platform.ext.formatStringRes
import app.platform.ext.stringRes

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.common.GButton
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.card.ShadowCardView

import i.a.c0.a_2

class AskOnlineNoPlusCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ViewWatchable {

  /**
   * Looked up again on each read, so it is null if the layout lacks that id.
   */
  val button
    get() = findViewById<GButton>(R.id.askTutorOnlineButton)

  init {
    LayoutInflater.from(context).inflate(R.layout.solving_ask_online_card_no_plus, this, true)
    findViewById<GTextView>(R.id.plusItemText1).apply {
      text = stringRes(R.string.gauth_spark_as_quick_as_10)
    }
    findViewById<GTextView>(R.id.plusItemText2).apply {
      // The literal "5%" is passed as the format argument of the description string.
      text =  formatStringRes(R.string.gauth_plus_tutorpro_description6, "5%")
    }

    // At most three avatars are added; a shorter list adds fewer, and the row is looked up again
    // for each one.
    a_2.b(TutorAvatars.getAvatarUrls()).take(3).forEach {
      findViewById<LinearLayout>(R.id.llAvatars).addView(
        SimpleDraweeView(context).apply {
          setImageURI(it)
          hierarchy.a(RoundingParams().apply {
            b = true
          })
          hierarchy.a(s.a_5)
          // One dp, converted to pixels, of padding on every side of each avatar.
          val p = DensityUtils.dp2px(BaseApplication.getInstance(), 1f).toInt()
          setPadding(p, p, p, p)
        },
        DensityUtils.dp2px(BaseApplication.getInstance(), 36f).toInt(),
        DensityUtils.dp2px(BaseApplication.getInstance(), 36f).toInt()
      )
    }
  }

  override fun getViewWatchTarget(): View? =
    findViewById<ShadowCardView>(R.id.askOnlineMultiActionCard)
}
