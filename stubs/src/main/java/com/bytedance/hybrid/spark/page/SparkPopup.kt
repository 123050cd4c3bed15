// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.page

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.popup.anim.MaskVisibilityTask
import app.popup.anim.PopupRadiusTask
import app.popup.anim.PopupTransitionAnimator
import app.popup.anim.PopupWidthTask
import com.bytedance.hybrid.spark.view.RadiusLayout
import com.bytedance.hybrid.spark.anim.AnimController
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.hybrid.spark.SparkContext
import com.bytedance.hybrid.spark.api.i0_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

/**
 * A container opened as a popup: a dialog showing a SparkView of its context ([A]) that reports
 * its lifecycle to its popup callbacks ([J]); it enters as its schema params say (app.popup.anim).
 */
class SparkPopup : DialogFragment() {
    @JvmField
    var A: SparkContext? = null

    /** The popup callbacks registered on the context. */
    @JvmField
    var K: i0_2? = null

    /** The popup's own callbacks. */
    @JvmField
    val J = i0_2(ArrayList())

    private var sparkView: SparkView? = null

    /** The view showing the popup's page. */
    val D: SparkView?
        get() = sparkView

    /** The popup's schema params. */
    val z: SparkPopupSchemaParam?
        get() = A?.y(-1) as? SparkPopupSchemaParam

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = A ?: g_2.a(arguments?.getString("SparkContextContainerId"))?.also { A = it }
        if (context == null) {
            dismissAllowingStateLoss()
            return null
        }
        J.a.forEach { it.G(this, inflater) }
        val view = sparkView ?: SparkView(inflater.context, context).also {
            sparkView = it
            it.l()
        }
        J.a.forEach { it.J(this, inflater) }
        return popupView(inflater.context, view)
    }

    /** The popup's mask, behind its rounded container, and the container, placed by its gravity. */
    private var mask: View? = null
    private var container: RadiusLayout? = null

    private fun popupView(context: Context, page: View): View {
        (page.parent as? ViewGroup)?.removeView(page)
        val gravity = when (z?.getRealGravity(context)) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER
            "left" -> Gravity.LEFT
            "right" -> Gravity.RIGHT
            "start" -> Gravity.START
            "end" -> Gravity.END
            else -> Gravity.BOTTOM
        }
        val box = RadiusLayout(context).apply { addView(page) }
        val dim = View(context).apply { setBackgroundColor(0x80000000.toInt()) }
        container = box
        mask = dim
        return FrameLayout(context).apply {
            addView(dim, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(box, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        J.a.forEach { it.A(this, view) }
    }

    /** Follows the popup's enter animation. */
    @JvmField
    val animController = AnimController()

    /**
     * As it shows, the popup fills the window (its mask dims what is behind), then sets its mask,
     * its container's width and corners, and plays its enter animation (once).
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        val params = z ?: return
        val box = container ?: return
        mask?.let { MaskVisibilityTask(it, params).invoke() }
        PopupWidthTask(box, params).invoke()
        val gravity = params.getRealGravity(box.context)
        PopupRadiusTask(params, box, box, box.layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT, gravity).invoke()
        // The popup enters once; showing again after the app comes back plays no second entrance.
        if (animController.processType != null) return
        val distance = if (box.height > 0) box.height else resources.displayMetrics.heightPixels
        PopupTransitionAnimator(params, box, animController).startEnterAnimation(null, distance, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        J.a.forEach { it.S(this) }
    }

    /** Closes the popup. */
    fun v0(animate: Boolean) {
        if (isAdded) dismissAllowingStateLoss()
    }

    /** Shows the popup. */
    fun m0(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    /** Loads the popup's page before it shows, then runs [onLoaded]. */
    fun w0(activity: FragmentActivity, context: SparkContext, onLoaded: Runnable) {
        A = context
        sparkView = SparkView(activity, context).also { it.l() }
        onLoaded.run()
    }

    /** Reloads the page after the context changed. */
    fun Y() {
        val context = g_2.a(arguments?.getString("SparkContextContainerId")) ?: return
        A = context
        sparkView?.let {
            it.e = context
            it.l()
        }
    }
}
