/*
 * Records checked view rectangles with a status and turns them into a coverage ratio over a grid
 * of blocks about 5 dp square. addRect collects rectangles, and detect rasterises them and reports
 * the share of success blocks to the listener's callback. FlagAttacher and FlagView overlay the
 * rectangles on the view's parent for debugging. Rectangles paint blocks in insertion order, so a
 * later rectangle overwrites an earlier one where they overlap.
 */
package com.bytedance.ugc.blankcheck

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup

import com.bytedance.android.monitorV2.lynx.blank.LynxBlankDetect
import com.bytedance.ugc.glue.UGCTools

import logging.Logger

import org.json.JSONObject

class MapInfo(val width: Int, val height: Int) {
    private val blockSize: Int = UGCTools.getPxByDp(5f)

    // [x1,y1,x2,y2,status]  status 1:success, 2:fail
    private val rects: ArrayList<Array<Int>> = ArrayList()


    fun addRect(left: Int, top: Int, right: Int, bottom: Int, status: Int) {
        // Status 0 (hidden or undecided) is not stored, so that area counts as invalid unless
        // another rectangle covers it.
        if (status != 0) {
            rects.add(arrayOf(left, top, right, bottom, status))
        }
    }

    fun detect(view: View, type: String, extra: JSONObject?, onCheckListener: UGCBlankViewCheck.CheckListener) {
        // Ceiling division, so a width of 11 with a block size of 5 gives 10 / 5 + 1 = 3 columns.
        val xBlocks = (width - 1) / blockSize + 1
        val yBlocks = (height - 1) / blockSize + 1
        val blocks = IntArray(xBlocks * yBlocks)
        for (rect in rects) {
            // Edges map to blocks by integer division and are clamped to the grid. Right and
            // bottom are inclusive, so with a block size of 5, x from 0 to 12 covers columns 0 to
            // 2.
            val minX = Math.max(0, rect[0] / blockSize)
            val minY = Math.max(0, rect[1] / blockSize)
            val maxX = Math.min(xBlocks - 1, rect[2] / blockSize)
            val maxY = Math.min(yBlocks - 1, rect[3] / blockSize)
            for (y in minY..maxY) {
                for (x in minX..maxX) {
                    blocks[y * xBlocks + x] = rect[4]
                }
            }
        }
        var validate = 0
        // Only status 1 counts; failed and uncovered blocks are both invalid.
        for (block in blocks) {
            if (block == 1) {
                validate++
            }
        }
        val invalidate = blocks.size - validate

        // The listener must be a LynxBlankDetect.BlankCheckListener, because this cast runs
        // outside the try and throws otherwise.
        val checkListener = onCheckListener as LynxBlankDetect.BlankCheckListener
        // 有效率
        try {
            // With 30 valid blocks out of 40, the reported ratio is 0.75. Exceptions from the
            // callback or the log are swallowed.
            checkListener.callback?.onDetectResult(view, type, validate * 1f / blocks.size)
            Logger.log(
                "LynxViewBlankChecker_result",
                "total:${blocks.size}, validate:$validate, invalidate:$invalidate"
            )
        } catch (e: Exception) {
        }
    }

    fun addFlagView(view: View) {
        val parent = view.parent
        if (parent is ViewGroup) {
            // Only views whose parent is a ViewGroup get an overlay, and the attach is posted
            // through UGCTools.mainHandler rather than run inline.
            UGCTools.mainHandler.post(FlagAttacher(this, parent))
        }
    }

    class FlagAttacher(
        val mapInfo: MapInfo,
        val viewGroup: ViewGroup
    ) : Runnable {
        override fun run() {
            // Removes at most one existing FlagView, so repeated calls do not stack overlays.
            for (i in 0 until viewGroup.childCount) {
                val childAt = viewGroup.getChildAt(i)
                if (childAt is FlagView) {
                    viewGroup.removeView(childAt)
                    break
                }
            }
            val flagView = FlagView(mapInfo, viewGroup.context)
            viewGroup.addView(
                flagView, ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            flagView.alpha = 0.1f
        }
    }

    class FlagView(val mapInfo: MapInfo, context: Context?) : View(context) {
        private val paint: Paint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
        }

        override fun draw(canvas: Canvas?) {
            super.draw(canvas)
            // Draws the rectangles only while debug mode is on: status 1 in green, anything else
            // in red.
            if (!UGCBlankViewCheck.debugEnabled) {
                return
            }
            canvas?.let {
                for (rect in mapInfo.rects) {
                    paint.color = if (rect[4] == 1) Color.GREEN else Color.RED
                    canvas.drawRect(
                        rect[0].toFloat(),
                        rect[1].toFloat(),
                        rect[2].toFloat(),
                        rect[3].toFloat(),
                        paint
                    )
                }
            }
        }
    }
}
