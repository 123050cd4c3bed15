/*
 * Defines the parts of the blank-view check: a debug switch, status constants, and checker bases.
 * The checkers classify a view region as success (1), fail (2) or undecided (0) and record it in a
 * MapInfo. TypedViewChecker.check narrows the view with getTarget and gives hidden views status 0.
 * Otherwise it asks the subclass's classify and falls back to the view background through
 * classifyDrawable. CheckCallback offers optional start and end hooks.
 */
package com.bytedance.ugc.blankcheck

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View

const val STATUS_SUCCESS = 1
const val STATUS_FAIL = 2
/**
 * A channel counts as white only above 240, so 241 to 255 on each of red, green and blue.
 */
const val WHITE_THRESHOLD = 240

object UGCBlankViewCheck {
    /**
     * Gates the drawing of FlagView overlays.
     */
    var debugEnabled = false

    /**
     * MapInfo.detect casts instances of this class to LynxBlankDetect.BlankCheckListener.
     */
    abstract class CheckListener


    interface Checkable {
        // 1: success, 2: fail(white)
        fun onCheck(): Int
    }

    abstract class BlankChecker {
        abstract fun check(
            mapInfo: MapInfo,
            view: View,
            x: Int,
            y: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            subChecker: BlankChecker?
        ): Boolean

        companion object CheckUtils {
            // view是否隐藏
            // 1.不可见
            // 2.透明度过小
            fun isHidden(view: View): Boolean {
                // A view counts as hidden if it is not VISIBLE, its alpha is below 0.05, or either
                // scale is below 0.01.
                return view.visibility != View.VISIBLE ||
                        view.alpha < 0.05 ||
                        view.scaleX < 0.01 ||
                        view.scaleY < 0.01
            }

            // 针对color drawable权重特别处理
            // pure white will return fail, null or transparent returns 0
            fun classifyDrawable(drawable: Drawable?): Int {
                var tempDrawable = drawable
                // 先处理状态Drawable得到当前状态实体
                while (tempDrawable is StateListDrawable) {
                    // Unwraps nested StateListDrawables down to the drawable for the current
                    // state.
                    tempDrawable = tempDrawable.current
                }
                if (tempDrawable == null) {
                    return 0
                }
                // Non-colour drawables always count as success. For a colour, 0xFFF5F5F5 (245 per
                // channel) fails, 0xFFF0F0F0 succeeds, and alpha below 5 gives 0.
                if (tempDrawable is ColorDrawable) {
                    val color = tempDrawable.color
                    // transparent
                    val alpha = Color.alpha(color)
                    if (alpha < 5) {
                        return 0
                    }
                    // pure white
                    val red = Color.red(color)
                    val green = Color.green(color)
                    val blue = Color.blue(color)
                    if (red > WHITE_THRESHOLD && green > WHITE_THRESHOLD && blue > WHITE_THRESHOLD) {
                        return STATUS_FAIL
                    }
                }
                return STATUS_SUCCESS
            }
        }
    }

    abstract class TypedViewChecker<T : View?> : BlankChecker() {
        override fun check(
            mapInfo: MapInfo, view: View,
            x: Int, y: Int, left: Int, top: Int, right: Int, bottom: Int, subChecker: BlankChecker?
        ): Boolean {
            val target = getTarget(view)
            // 不支持check
            if (target == null) {
                // False means this checker does not handle the view type, and nothing is recorded.
                return false
            }

            // Hidden gives 0, which addRect discards. A classify result of 0 means the subclass
            // could not decide, so the background decides.
            val status = if (isHidden(view)) 0 else {
                val classify = classify(target)
                if (classify != 0) {
                    classify
                } else {
                    // 根据背景判断
                    classifyDrawable(view.background)
                }
            }
            mapInfo.addRect(left, top, right, bottom, status)
            return true
        }

        abstract fun getTarget(view: View): T?
        abstract fun classify(target: T): Int
    }

    abstract class CheckCallback {
        /**
         * Both hooks do nothing by default; subclasses override only what they need.
         */
        open fun onStart(type: String, start: Long) {}
        open fun onEnd(type: String, cost: Long) {}
    }
}
