/*
 * Shows a draggable overlay window with the status of the dispatch, region, webview-intercept and
 * sandbox SDKs, plus buttons to close it or open DebugToolActivity. initView inflates the layout,
 * adds it through WindowManager, attaches a drag listener and starts flush, which redraws the
 * status rows at once and then every second on the main thread. A marker file in filesDir is
 * created when the window is set up and deleted when it is closed, and tryShow shows the window
 * only while that file exists. hasAddFloatWindow sits in the companion object, so it is shared by
 * all instances.
 */
package com.bytedance.privacy.debug.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import com.bytedance.privacy.debug.ComplianceDebugTool
import com.bytedance.privacy.debug.Utils
import com.bytedance.privacy.debug.sandbox.SandboxController
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.region.RegionManager
import com.bytedance.privacy.sandbox.SandboxManager
import com.bytedance.privacy.webview.intercept.WebInterceptManager
import com.renvenia.android.h.intelligence.R

import java.io.File

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive

class FloatWindow {
    /**
     * IO scope for the once-a-second refresh loop; the view updates themselves are moved to the
     * main thread by flushFloatWindow.
     */
    private val scope by lazy { CoroutineScope(Dispatchers.IO) }
    private var job: Job? = null
    @JvmField
    var popView: View? = null
    private var clickCount = 0
    private var lastClickTime:Long = 0L
    private var context: Context? = null
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var startPositionX = 0f
    private var startPositionY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var lastDownTime:Long = 0L
    /**
     * Name of the marker file in filesDir whose presence makes tryShow show the window.
     */
    private val flag = "show_compliance_floating_window_next_launch"
    private var file: File? = null

    @SuppressLint("ClickableViewAccessibility")
    fun initView(context: Context?) {
        // Only a call made while no window is attached does anything; a null context leaves
        // everything unchanged.
        if (!hasAddFloatWindow) {
            if (context == null) return
            this.context = context

            file = File(context.filesDir, flag)
            // Created before the window is added, so the marker stays even if addView fails below;
            // it only goes away in removePopupView.
            file?.createNewFile()

            if (popView == null) {
                popView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_float_window, null)
            }
            popView?.findViewById<Button>(R.id.btn_close)?.setOnClickListener {
                removePopupView()
            }
            popView?.findViewById<Button>(R.id.btn_debug)?.setOnClickListener {
                context.startActivity(Intent(context, DebugToolActivity::class.java))
            }
            val params = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            // Starts 10 dp from the left and 230 dp from the top; with this gravity x and y are
            // offsets from the top-left corner.
            params.gravity = Gravity.TOP or Gravity.LEFT
            params.x = Utils.dp2px(10F)
            params.y = Utils.dp2px(230F)

            // An application overlay needs the draw-over-other-apps permission; without it addView
            // throws and runCatching swallows the error, leaving hasAddFloatWindow false.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            params.format = PixelFormat.RGBA_8888
            // NOT_FOCUSABLE and NOT_TOUCH_MODAL let touches outside the window and key input go to
            // the app underneath.
            params.flags =
                (WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                        or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            runCatching {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                windowManager.addView(popView, params)
                flushFloatWindow()
                // Dragging keeps the finger at the same spot inside the window: on a move, x =
                // rawX - event.x from the down; e.g. rawX 500 with a down at x 40 puts the
                // window's left edge at 460.
                popView?.setOnTouchListener { view: View, event: MotionEvent ->
                    val rawX = event.rawX
                    val rawY = event.rawY
                    lastX = rawX
                    // The y position is taken 20 dp above the raw touch point before the down
                    // offset is subtracted.
                    lastY = rawY - Utils.dp2px(20F)
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            touchStartX = event.x
                            touchStartY = event.y
                            startPositionX = params.x.toFloat()
                            startPositionY = params.y.toFloat()
                            lastDownTime = System.currentTimeMillis()

                            // A down within 300 ms of the last counted one raises clickCount; e.g.
                            // downs at 1000 and 1200 ms reach 2, which resets both fields, so a
                            // down at 1400 starts a new count of 1.
                            var time = lastDownTime
                            if (time - lastClickTime < 300) {
                                clickCount += 1
                                if (clickCount == 2) {
                                    // todo 双击
                                    clickCount = 0
                                    lastClickTime = 0
                                }
                            } else {
                                clickCount = 1
                                lastClickTime = time
                            }
                        }
                        MotionEvent.ACTION_UP -> {
                            var time = System.currentTimeMillis()

                        }
                        MotionEvent.ACTION_MOVE -> {
                            params.x = (lastX - touchStartX).toInt()
                            params.y = (lastY - touchStartY).toInt()
                            windowManager.updateViewLayout(popView, params)
                        }
                    }
                    false
                }
                // hasAddFloatWindow is set only after addView succeeded, so a failed add lets a
                // later initView try again.
                flush()
                hasAddFloatWindow = true
            }
        }
    }

    private fun removePopupView() {
        // Nothing to remove if no window was added, which also leaves the marker file in place.
        if (hasAddFloatWindow.not()) return
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        popView?.let { windowManager.removeView(it) }
        // flush stores its refresh loop in job, so cancelling job ends the loop.
        job?.cancel()
        hasAddFloatWindow = false
        // Deleting the marker stops tryShow from showing the window on later calls.
        file?.delete()
    }

    fun tryShow(context:Context){
        if (file == null) {
            file = File(context.filesDir, flag)
        }

        if (file?.exists() == true) {
            initView(context)
        }
    }

    private fun flushFloatWindow() {
        // Runs on the main thread because it changes views; each call, including every tick of
        // flush, launches a new coroutine.
        CoroutineScope(Dispatchers.Main).launch {
            val cutFlowStatus = popView?.findViewById<TextView>(R.id.cut_flow_status)
            // Each status row is hidden when its SDK is reported unavailable, so that SDK's
            // manager is queried only when the flag is true.
            if (ComplianceDebugTool.dispatchSdkAvailable.not()) {
                cutFlowStatus?.visibility = View.GONE
            } else {
                cutFlowStatus?.text =  "dispatch isUSTTP = ${DispatchManager.isUSTTP}"
            }
            val currentRegion = popView?.findViewById<TextView>(R.id.current_region)
            val regionSource = popView?.findViewById<TextView>(R.id.region_source)
            val regionIsUs = popView?.findViewById<TextView>(R.id.is_us_region)
            if (ComplianceDebugTool.regionSdkAvailable.not()) {
                currentRegion?.visibility = View.GONE
                regionSource?.visibility = View.GONE
                regionIsUs?.visibility = View.GONE
            } else {
                currentRegion?.text = "regionStr = ${RegionManager.getCurrentRegion().regionStr}"
                regionSource?.text = "sourceStr = ${RegionManager.getCurrentRegion().sourceStr}"
                regionIsUs?.text = "isUSTTPRegion = ${RegionManager.isUSTTPRegion()}"
            }
            val webviewIntercept = popView?.findViewById<TextView>(R.id.webview_intercept)
            if (ComplianceDebugTool.webviewInterceptSdkAvailable.not()) {
                webviewIntercept?.visibility = View.GONE
            } else {
                webviewIntercept?.text = "webview intercept = ${WebInterceptManager.isInitEnable()}"
            }
            val sandboxActive = popView?.findViewById<TextView>(R.id.sandbox_active)
            val dfidCheck = popView?.findViewById<TextView>(R.id.dfid_check)
            if (ComplianceDebugTool.sandboxSdkAvailable.not()) {
                sandboxActive?.visibility = View.GONE
                dfidCheck?.visibility = View.GONE
            } else {
                val isActivated = SandboxManager.isActivated()
                sandboxActive?.text = "sandbox active = ${isActivated}"
                // The DFID row appears only when the sandbox is active and has check records: red
                // if any record failed, green otherwise.
                if (isActivated && SandboxController.hasDFIDCheckRecords()) {
                    dfidCheck?.visibility = View.VISIBLE
                    if (SandboxController.hasFailedRecords()) {
                        dfidCheck?.text = "DFID check failed"
                        dfidCheck?.setTextColor(Color.RED)
                    } else {
                        dfidCheck?.text = "DFID check success"
                        dfidCheck?.setTextColor(Color.GREEN)
                    }
                } else {
                    dfidCheck?.visibility = View.GONE
                }
            }
        }
    }

    // Refreshes the window now and then once a second until job is cancelled.
    fun flush() {
        flushFloatWindow()
        job = scope.launch {
            // The loop ends once job is cancelled; a cancelled delay ends it at once instead of
            // waiting out the second.
            while (isActive) {
                delay(1000)
                flushFloatWindow()
            }
        }
    }

    companion object {
        var hasAddFloatWindow = false
            private set
    }
}
