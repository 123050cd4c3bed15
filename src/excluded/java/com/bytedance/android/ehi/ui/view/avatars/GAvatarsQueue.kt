/*
 * Shows a row of overlapping avatars and loops through images once it is given four or more. The
 * setters fill uriList or resourceList and load the first images. startLoopAnimation drives
 * progress from 0 to 1, and each frame onLayout fades out the first child, slides the rest left
 * and fades in the last. When the animation ends, cycleAvatars moves every avatar on by one image
 * while the layout snaps back to its start, and the loop restarts after a pause.
 */
package com.bytedance.android.ehi.ui.view.avatars

import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import com.renvenia.android.h.intelligence.R

class GAvatarsQueue protected constructor() : ViewGroup(null) {

    /**
     * Must be set before measuring or calling a setter. onMeasure sizes these views, while
     * onLayout places the view's children by index.
     */
    lateinit var avatars: List<GAvatars>

    /**
     * Index of the entry that the first avatar shows. It wraps to 0 at the list size.
     */
    var offset = 0
    var itemWidth: Int = 0
    var itemHeight: Int = 0
    var progress: Float = 0f
    private val uriList: MutableList<String> = mutableListOf()
    private val resourceList: MutableList<Int> = mutableListOf()

    // Moves every avatar on to the next entry of the current list
    fun cycleAvatars() {
        val avatars = avatars
        val hasUris = uriList.isNotEmpty()
        val hasResource = resourceList.isNotEmpty()
        if (!hasUris && !hasResource) {
            return
        }
        // The uri list wins whenever it is non-empty. With 5 entries and offset 4, offset wraps to
        // 0, and avatar i then shows entry i % 5.
        val count = (if (hasUris) uriList else resourceList).size
        offset = if (offset + 1 >= count) 0 else {
            offset + 1
        }
        avatars.forEachIndexed { index, avatar ->
            if (hasUris) {
                uriList[(offset + index) % count].let {
                    // The setters store g_default for a slot that had no uri.
                    if (it != "g_default") {
                        avatar.setImageURI(it)
                    } else {
                        avatar.setDefaultUserIcon()
                    }
                }
            } else if (hasResource) {
                resourceList[(offset + index) % count].let { avatar.setActualImageResource(it) }
            }
        }
    }

    fun startLoopAnimation() {
        object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
                super.applyTransformation(interpolatedTime, t)
                this@GAvatarsQueue.progress = interpolatedTime
                // This calls requestLayout because progress changes where onLayout puts the
                // children.
                this@GAvatarsQueue.requestLayout()
            }
        }.apply {
            duration = 1000L
            repeatMode = Animation.RESTART
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) = Unit

                override fun onAnimationEnd(animation: Animation?) {
                    cycleAvatars()
                    // Each cycle is 1000 ms of motion and then 1800 ms still.
                    this@GAvatarsQueue.postDelayed(
                        {
                            this@GAvatarsQueue.startAnimation(animation)
                        },
                        1800L
                    )
                }

                override fun onAnimationRepeat(animation: Animation?) = Unit

            })
        }.let {
            startAnimation(it)
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        val progress = this.progress
        // At exactly 1, every value goes back to its progress-0 state, so the end frame matches
        // the start once the images shift.
        val isProgressFinish = progress == 1f
        //第一个淡出，最后一个淡入到可视区域
        val firstAvatars = getChildAt(0)
        firstAvatars.alpha = if (isProgressFinish) 1f else (1 - this@GAvatarsQueue.progress)
        firstAvatars.layout(
            0,
            0,
            itemWidth,
            itemHeight
        )
        // With itemWidth 90 the step is 60. At progress 0.5, children from index 1 sit at 30, 90,
        // 150 instead of 60, 120, 180.
        var offset = (itemWidth * 2 / 3).let {
            if (isProgressFinish) it else {
                (it - it * progress).toInt()
            }
        }
        val lastAvatars = getChildAt(childCount - 1)
        lastAvatars.alpha = if (isProgressFinish) 0f else this@GAvatarsQueue.progress
        //其他都是一个个往前移动
        for (i in 1 until childCount) {
            getChildAt(i).layout(
                offset,
                0,
                offset + itemWidth,
                itemHeight
            )
            offset += itemWidth * 2 / 3
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // For a width of 210, itemWidth is 90, so three avatars at 0, 60 and 120 end exactly at
        // 210.
        itemWidth = 3 * measuredWidth / 7
        itemHeight = measuredHeight
        avatars.forEach {
            it.measure(
                makeMeasureSpec(itemWidth, EXACTLY),
                makeMeasureSpec(itemHeight, EXACTLY)
            )
        }
    }

    fun setResourceList(resList: List<Int>) {
        resourceList.run {
            clear()
            val avatarList = avatars
            // Below four entries no loop starts. Each avatar shows its own entry or the default
            // drawable, and the list is padded to the avatar count.
            if (resList.size < 4) {
                avatarList.forEachIndexed { index, it ->
                    val resId = resList.getOrNull(index)
                    if (resId == null) {
                        add(R.drawable.ehi_ui_standard_ehi_default_avatars)
                        it.setDefaultUserIcon()
                    } else {
                        add(resId)
                        it.setActualImageResource(resId)
                    }
                }
            } else {
                // Assumes resList has at least as many entries as avatars, or resList[index]
                // throws.
                avatarList.forEachIndexed { index, it ->
                    it.setActualImageResource(resList[index])
                }
                resList.forEach { res -> add(res) }
                startLoopAnimation()
            }
        }
    }

    fun setUriList(uriList: List<String>) {
        this.uriList.run {
            clear()
            val avatarList = avatars
            // Inside run, uriList is the parameter, while clear and add act on the field.
            if (uriList.size < 4) {
                avatarList.forEachIndexed { index, it ->
                    val uri = uriList.getOrNull(index)
                    if (uri == null) {
                        it.setDefaultUserIcon()
                        add("g_default") //默认头像占位
                    } else {
                        it.setImageURI(uri)
                        add(uri)
                    }
                }
            } else {
                avatarList.forEachIndexed { index, it ->
                    it.setImageURI(uriList[index])
                }
                uriList.forEach { uri -> add(uri) }
                startLoopAnimation()
            }
        }
    }

}
