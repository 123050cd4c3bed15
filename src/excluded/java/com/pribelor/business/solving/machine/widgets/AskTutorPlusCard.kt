/*
 * A shadow card that shows one randomly chosen tutor avatar and lets the caller set its title,
 * description, click handling and the dimming of its enter view.
 */
package com.pribelor.business.solving.machine.widgets

import app.business.solving.machine.widgets.data.TutorAvatars
import app.business.solving.machine.widgets.model.CardStyle
import app.platform.ext.setOnClickListenerWithLock

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.card.ShadowCardView

import kotlin.random.Random

@SuppressLint("Recycle")
class AskTutorPlusCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : ShadowCardView(context, attrs, defStyle) {

  var currentStyle: CardStyle = CardStyle.Default

  init {
    LayoutInflater.from(context).inflate(R.layout.solving_ask_online_card_plus, this, true)
    // random() throws if the avatar list is empty, and a new avatar is picked each time a card is
    // built.
    findViewById<SimpleDraweeView>(R.id.ivAvatar).setImageURI(TutorAvatars.getAvatarUrls().random(Random.Default))

  }


  fun setBtnStyle(stateEnable: Boolean) {
    findViewById<View>(R.id.viewEnter)?.run {
      // Only opacity changes, 1.0 when enabled and 0.6 otherwise; clickability is left as it was.
      alpha = if (stateEnable) 1.0F else 0.6f
    }
  }

  fun setBtnClickListener(onClickListener: OnClickListener) {
    // The listener goes on the whole card, not on the enter view.
    setOnClickListenerWithLock(1000L, onClickListener::onClick)
  }


  fun setTitle(title: String) {
    findViewById<GTextView>(R.id.tvTitle)?.setText(title)
  }

  fun showDescription(subTitle: String){
    findViewById<GTextView>(R.id.tvDes)?.text = subTitle
    findViewById<GTextView>(R.id.tvDes)?.visibility = View.VISIBLE
  }
}
