/*
 * Shows the user's name beside an arrow icon in a frame inflated from a layout, and lets the
 * caller set the name, handle clicks on the name group and switch between signed-in and signed-out
 * looks; setSignState can overwrite the text setProfile wrote, so whichever runs last wins.
 */
package com.ss.android.business.profile.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui.ext.setClickListener
import app.ui.ext.setVisibilityExt
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.account.UserInfo

/**
 * 名字 + 小箭头组合
 */
class ProfileHeader  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
    ): FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the lookup runs on first use, after init has inflated the layout into this view.
     */
    private val nameGroup: View? by lazy { findViewById(R.id.nameGroup) }
    private val profileName: TextView? by lazy { findViewById(R.id.profileName) }
    private val iconArrow: ImageView? by lazy { findViewById(R.id.iconArrow) }
    init {
        inflate(context, R.layout.flutter_profile_header, this)
        setClipChildren(false)
    }

    /**
     * 设置用户信息
     */
    fun setProfile(userInfo: UserInfo){
        // A null nickname falls back to the default nickname string.
        profileName?.text = userInfo.nickName ?: resources.getString(R.string.account_default_nickname)
    }

    /**
     * 设置点击监听
     */

    fun setProfileEnterListener(listener: ()-> Unit) {
        nameGroup?.let {
            it.setClickListener(EnterClickListener(listener))
        }
    }

    fun setSignState(isLogin: Boolean) {
        if (!isLogin) {
            profileName?.setText(R.string.ios_pribelor_defult_key_247)
        }
        // The arrow's visibility follows !isLogin, the opposite of the sign-in state.
        iconArrow?.    setVisibilityExt(!isLogin)
    }
    class EnterClickListener(private val listener: ()-> Unit): View.OnClickListener {
        override fun onClick(view: View) {
            listener()
        }
    }

}
