/*
 * Shows a short text toast with an optional icon that fades in, stays for three seconds and fades
 * out. Construction inflates the layout, reads the XML attributes into the default text, icon,
 * width limits and orientation, and leaves the view hidden. Each showToastContent call resolves
 * its text and icon against those defaults, sizes the text view, then hands off to playAnim, which
 * shows the view and hides it again when the fade-out ends. Subclasses can override isShowable and
 * playAnim.
 */
package com.ss.android.ui_standard.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.resource.ResourceUtils
import logging.AppLogger
import com.bytedance.android.ehi.ui.view.DimenUtils as DpUtils
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.isViewVisible
import com.ss.android.common.utility.extension.show

open class RoleChatToast @JvmOverloads constructor(
  context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var defaultText: String = ""
  /**
   * A value of 1 keeps the bottom-anchored background, and 2 switches to the top-anchored one once
   * the attributes are read.
   */
  private var orientation = 1
  private var minTextWidth = 0
  private var maxTextWidth = 0
  /**
   * Stays null when no AttributeSet is given, so showToastContent then leaves the icon as it is.
   * With attributes but no defaultImg it becomes 0, which hides the icon.
   */
  private var defaultImgRes: Int? = null

  init {
    LayoutInflater.from(context).inflate(R.layout.toast_role_chat, this, true)

    background = ResourceUtils.getDrawable(R.drawable.bg_role_chat_toast_left_bottom)

    // Indices: 0 defaultImg, 1 defaultText, 2 maxTextWidth, 3 minTextWidth, 4 outSet
    val typeArray = context.obtainStyledAttributes(
      attrs, intArrayOf(
        R.attr.defaultImg,
        R.attr.defaultText,
        R.attr.maxTextWidth,
        R.attr.minTextWidth,
        R.attr.outSet
      )
    )

    // Without an AttributeSet every field keeps its initial value, so the width limits stay 0
    // rather than the 88dp and 140dp defaults.
    attrs?.let {
      minTextWidth =
        typeArray.getDimensionPixelSize(3, DpUtils.dpToPx(BaseApplication.instance(), 88).toInt())

      maxTextWidth =
        typeArray.getDimensionPixelSize(2, DpUtils.dpToPx(BaseApplication.instance(), 140).toInt())

      typeArray.getString(1)?.let { defaultText = it }

      typeArray.getResourceId(0, 0).let { defaultImgRes = it }

      typeArray.getInt(4, 1).let { orientation = it }
    }

    typeArray.recycle()

    if (orientation == 2) {
      background = ResourceUtils.getDrawable(R.drawable.bg_role_chat_toast_left_top)
    }

    // The view starts hidden, and only the start of the fade-in animation makes it visible.
    hide()
  }

  fun showToastContent(content: String = "", imgRes: Int? = null) {
    AppLogger.d("RoleChatToast", "call showToastContent, content: $content")
    // An already visible toast is only shown again when the subclass allows it
    if (isViewVisible() && !isShowable()) return
    if (content == "" && defaultText == "") return

    val showContent = content.ifEmpty { defaultText }
    val imgResource = imgRes ?: defaultImgRes

    // A null id leaves the ImageView untouched, 0 hides it, and any other id is set and shown.
    if (imgResource != null) {
      if (imgResource != 0) {
        findViewById<ImageView>(R.id.icToast).setImageResource(imgResource)
        findViewById<ImageView>(R.id.icToast).show()
      } else {
        findViewById<ImageView>(R.id.icToast).hide()
      }
    }

    // The measured width is capped at maxTextWidth. With a 140dp limit at 3x density (420px), text
    // measuring 500px gets 420px and text measuring 300px keeps 300px.
    val textWidth = findViewById<GTextView>(R.id.tvToast).paint.measureText(showContent).run {
      when {
        this < minTextWidth -> this
        this < maxTextWidth -> this
        else -> maxTextWidth
      }
    }
    findViewById<GTextView>(R.id.tvToast).run {
      val lineParam = this.layoutParams
      lineParam.width = textWidth.toInt()
      this.layoutParams = lineParam
    }
    findViewById<GTextView>(R.id.tvToast).text = showContent

    playAnim()
  }

  fun showToast(text: String) = showToastContent(text)

  open fun isShowable(): Boolean {
    return false
  }

  open fun playAnim() {
    // Fades in over 400 ms, and the view is shown as the animation starts so the alpha change can
    // be seen.
    val objAnim1 = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
    objAnim1.duration = 400
    objAnim1.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {
        show()
      }

      override fun onAnimationEnd(animation: Animator) {}
      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
    objAnim1.start()

    val objAnim2 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
    objAnim2.duration = 400
    // Both animators start together, but this one waits 3000 ms, so the view is hidden about 3.4 s
    // after the call.
    objAnim2.startDelay = 3 * 1000L
    objAnim2.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}
      override fun onAnimationEnd(animation: Animator) {
        hide()
      }

      override fun onAnimationCancel(animation: Animator) {}
      override fun onAnimationRepeat(animation: Animator) {}
    })
    objAnim2.start()
  }

  fun setCustomBackground(backgroundDrawable: Drawable?) {
    // Replaces the background that init chose from the orientation.
    setBackground(backgroundDrawable)
  }
}
