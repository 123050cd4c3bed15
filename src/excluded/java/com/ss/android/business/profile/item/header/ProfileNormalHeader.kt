/*
 * Profile header view that inflates its own layout and exposes setters for the avatar, name,
 * ticket count and click listeners. Each child view is looked up lazily on first access and cached
 * after that, so inflation has to happen before any child is touched. setSignState switches
 * between the sign-in prompt and the logged-in look, while the name text itself comes from
 * setProfileName.
 */
package com.ss.android.business.profile.item.header

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.shared.main.feature.base.ext.applyTouchAlphaAnimation
import app.shared.main.feature.base.ext.hide
import app.shared.main.feature.base.ext.lazyFast
import app.shared.main.feature.base.ext.onClickAction
import app.shared.main.feature.res.DebugIds
import app.shared.main.feature.res.DebugLayouts
import app.shared.main.feature.res.StringRes
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.profile.TicketsInfoScrollView

class ProfileNormalHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Each lookup runs once, on first access, and later reads reuse the cached view; that is why
     * no child is read before the layout is inflated.
     */
    private val profileIconLazy = lazyFast { findViewById<SimpleDraweeView>(DebugIds.profile_avatar) }
    private val profileNameContainerLazy = lazyFast { findViewById<View>(DebugIds.header_sign_normal_name_container) }
    private val profileNameLazy = lazyFast { findViewById<TextView>(DebugIds.header_sign_normal_name) }
    private val signTicketsViewLazy = lazyFast { findViewById<TicketsInfoScrollView>(DebugIds.tickets_scroll_view) }
    private val ticketsLayoutLazy = lazyFast { findViewById<View>(DebugIds.tickets_layout) }
    private val profileIcon by profileIconLazy
    private val profileNameContainer by profileNameContainerLazy
    private val profileName by profileNameLazy
    private val ticketsLayout by ticketsLayoutLazy
    private val signTicketsView by signTicketsViewLazy

    init {
        // Must come before any delegated property is read, because the findViewById lookups only
        // find the children after this inflation.
        inflate(context, DebugLayouts.flutter_profile_normal_header, this)
        // 初始化的时候设置为 0
        signTicketsView.setTicketsCount(0)
    }

    fun setAvatar(avatar: String) {
        profileIcon.setImageURI(avatar)
    }

    fun setAvatarClickListener(listener: () -> Unit) {
        profileIcon.onClickAction {
            listener()
        }
    }

    fun setProfileName(name: String?) {
        // A null name falls back to the default nickname string instead of clearing the text.
        profileName.text = name ?: resources.getString(StringRes.account_default_nickname)
    }

    fun setProfileNameClickListener(listener: () -> Unit) {
        // The name container gets the touch alpha animation along with the click, while the avatar
        // and tickets areas use plain onClickAction.
        profileNameContainer.applyTouchAlphaAnimation(View.OnClickListener {
            listener()
        })
    }

    fun setTickClickListener(listener: () -> Unit) {
        ticketsLayout.onClickAction {
            listener()
        }
    }

    fun setTicketInfo(current: Int) {
        signTicketsView.setTicketsCount(current)
    }

    /**
     * Logged out shows the sign-in prompt at 28sp and hides the avatar; logged in sets 24sp, shows
     * the avatar and leaves the name text to setProfileName.
     */
    fun setSignState(isLogin: Boolean) {
        if (!isLogin) {
            // A later call to setProfileName replaces this prompt, because both write the same
            // TextView.
            profileName.setText(StringRes.flutter_sign_in)
            profileName.textSize = 28f
            profileIcon.hide()
        } else {
            profileName.textSize = 24f
            profileIcon.visibility = View.VISIBLE
        }
    }
}
