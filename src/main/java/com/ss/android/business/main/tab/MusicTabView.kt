/*
 * Renders one tab with a title and an icon that switches between a static image and a tinted
 * playing animation. bindTab stores the tab model and hands off to updateState. updateState reads
 * focus, background darkness and the playing flag to pick the title color, the icon resource or
 * the animation tint. On construction the view inflates its layout into itself. If a lifecycle
 * owner can be found, it also subscribes a MusicStateObserver to the shared music state.
 */
package com.ss.android.business.main.tab

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.renvenia.android.h.intelligence.R
import d.y.b.g.ViewUtils
import d.y.b.h.m.c.MusicStateObserver
import d.y.b.h.m.c.MusicTabContract
import d.y.b.h.m.c.MusicTabModel
import d.y.b.j.b.MusicTabLogger
import d.y.b.x.k.MusicStateHolder
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView

class MusicTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MusicTabContract {

    /**
     * Each getter calls findViewById on every access rather than caching the view.
     */
    private val tv_title: TextView get() = findViewById(R.id.tv_title)
    private val iconContainer: FrameLayout get() = findViewById(R.id.iconContainer)
    private val lvPlaying: LottieAnimationView get() = findViewById(R.id.lvPlaying)
    private val ivNormal: ImageView get() = findViewById(R.id.ivNormal)

    var currentTab: MusicTabModel? = null

    var focused: Boolean = false

    var darkBackground: Boolean = false

    /**
     * Read only by updateState, so changing it has no visible effect until updateState runs again.
     */
    var playing = false

    /**
     * If no lifecycle owner is found at construction time, this init never subscribes to the music
     * state.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.main_layout_music_tab_item, this, true)

        ViewUtils.findLifecycleOwner(this)?.let {
            MusicStateHolder.musicStateLiveData.observe(it, MusicStateObserver(this))
        }
    }

    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    fun bindTab(tab: MusicTabModel, focus: Boolean, darkBackground: Boolean) {
        // Stored before updateState because every color and icon choice there reads currentTab.
        currentTab = tab

        tv_title?.text = tab.title
        updateState(focus, darkBackground)
    }

    override fun getIconView(): FrameLayout {
        return iconContainer
    }

    override fun updateState(focus: Boolean, bgColorDark: Boolean) {
        MusicTabLogger.d("MusicTabView", "call updateState, focus: $focus, bgColorDark: $bgColorDark, isPlaying: $playing")
        focused = focus
        darkBackground = bgColorDark
        //文字区域
        tv_title.apply {
            // With no tab bound, the elvis falls back to color 0.
            setTextColor(if (focus) {
                currentTab?.selectedColor
            } else {
                currentTab?.normalColor
            } ?: 0)
        }

        if(playing) {
            lvPlaying.apply {
                val color = if (focus) {
                    currentTab?.selectedColor
                } else {
                    Color.parseColor("#CFD1D6")
                } ?: 0
                // The "**" key path matches every layer, so the whole animation takes the chosen
                // color.
                addValueCallback(KeyPath("**"), LottieProperty.COLOR, LottieValueCallback(color)) //color lottie
                // Skipping playAnimation while it is already running stops repeated updateState
                // calls from restarting it.
                if (!isAnimating) {
                    playAnimation()
                }
            }
            ViewUtils.show(lvPlaying)
            ViewUtils.hide(ivNormal)
        } else {
            //Icon区域
            ivNormal.apply {
                if (focus) {
                    setBackgroundResource(currentTab?.selectedIcon ?: 0)
                } else {
                    // Example: when the tab is unfocused on a dark background, with darkBgIcon
                    // null and normalIcon set, normalIcon is used. If both are null, resource 0 is
                    // passed.
                    if (darkBackground) {
                        //背景图封面
                        setBackgroundResource(currentTab?.darkBgIcon ?: currentTab?.normalIcon ?: 0)
                    } else {
                        //非背景图封面
                        setBackgroundResource(currentTab?.normalIcon ?: 0)
                    }
                }
            }
            ViewUtils.show(ivNormal)
            ViewUtils.hide(lvPlaying)
        }
    }
}
