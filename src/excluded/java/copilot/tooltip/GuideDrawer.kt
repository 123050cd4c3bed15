/*
 * Draws each guide highlight as a rounded rectangle with 16dp corner radii, using the shared
 * `GuideTooltip.step` counter to tell the first highlight from later ones. The first call advances
 * the counter and fills the given rect exactly. Every later call draws a shape 8dp narrower on
 * each side and 4dp taller at the bottom.
 */
package copilot.tooltip

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import app.guide.Drawer
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class GuideDrawer : Drawer {
    override fun draw(canvas: Canvas, rect: Rect, paint: Paint) {
        // Only a call that finds `step` at 0 takes this branch. Incrementing here sends every
        // following draw to the inset shape until something resets `step`.
        if(GuideTooltip.step == 0) {
            GuideTooltip.step++
            canvas.drawRoundRect(
                rect.left.toFloat(),
                rect.top.toFloat(),
                rect.right.toFloat(),
                rect.bottom.toFloat(),
                UIUtils.dp2px(BaseApplication.getInst(), 16f).toInt().toFloat(),
                UIUtils.dp2px(BaseApplication.getInst(), 16f).toInt().toFloat(),
                paint
            )
        }else {
            // Each dp offset is cut to whole pixels with `toInt()` before it is added. For
            // example, 4dp at density 2.625 is 10.5px, so the bottom grows by 10px.
            canvas.drawRoundRect(
                rect.left.toFloat() + UIUtils.dp2px(BaseApplication.getInst(), 8f)
                    .toInt(),
                rect.top.toFloat(),
                rect.right.toFloat() - UIUtils.dp2px(BaseApplication.getInst(), 8f)
                    .toInt().toFloat(),
                rect.bottom.toFloat() + UIUtils.dp2px(BaseApplication.getInst(), 4f).toInt(),
                UIUtils.dp2px(BaseApplication.getInst(), 16f).toInt().toFloat(),
                UIUtils.dp2px(BaseApplication.getInst(), 16f).toInt().toFloat(),
                paint
            )
        }
    }
}
