/*
 * Draws the detected document outline over the camera preview and shows a scan hint above it, with
 * both smoothed across frames. Each camera frame calls updateDetection, which rescales the four
 * corner points from image space to the overlay's size. It hands the outline to the overlay only
 * once it holds for two frames, and reports the drawn outline to the snapshot listener. The same
 * call picks a hint from the scan result, debounces it by time, updates the text, icon and layout,
 * and reports hint visibility through dispatchHintState. The overlay's imageWidth and imageHeight
 * fields serve here as frame counters, so reset clears them along with the hint state.
 */
package com.ss.android.business.takephoto.docscan.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.renvenia.m.lib.camera.scanner.ScanResult
import com.ss.android.business.takephoto.docscan.monitor.DocScanMonitor
import com.ss.android.business.takephoto.docscan.processing.WholePageDocScanFrameSnapshot
import app.scan.DocScanSupport
import kotlin.math.abs

class DocumentScanContainerView @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context, null, 0) {

    /**
     * Hidden until setGuideGridVisible(true); hide() turns it off again.
     */
    private val guideGrid = GridOverlayView(context).apply {
        visibility = View.GONE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val overlay = ScannerOverlayView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val hintIcon = ImageView(context).apply {
        visibility = View.GONE
        setImageResource(R.drawable.ic_whole_page_horizontal_hint)
        layoutParams = LinearLayout.LayoutParams(
            dpToPx(54f).toInt(),
            dpToPx(44f).toInt()
        )
    }

    private val hintText = GTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setTextStyle(TextStyle.H2_bold)
        setShadowLayer(dpToPx(6f), 0f, dpToPx(2f), 0x26000000)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Starts anchored top-centre; HintLayoutUpdater later changes its gravity, width and margins
     * to suit the hint shown.
     */
    private val hintContainer = LinearLayout(context).apply {
        visibility = View.GONE
        gravity = Gravity.CENTER
        orientation = LinearLayout.VERTICAL
        addView(hintIcon)
        addView(hintText)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL
        )
    }

    /**
     * displayedHint is what the text currently shows, while pendingHint is the latest target,
     * which must stay unchanged for 200 ms (timed from hintChangedAt) before it can be displayed.
     */
    private var displayedHint = HintType.HIDDEN
    private var pendingHint = HintType.HIDDEN
    private var hintChangedAt = 0L
    private var guideGridVisible = false
    /**
     * Starts empty so the first updateDetection call always logs, since neither "show" nor
     * "hidden" equals it.
     */
    private var lastState = ""
    private var stateChangedAt = 0L
    /**
     * Time the hint text last changed; a new hint is held back until 800 ms have passed since
     * then.
     */
    private var hintTextChangedAt = 0L
    /**
     * Last hint state sent to visibilityListener, kept so that dispatchHintState only notifies on
     * a change and a late listener can be given the current values.
     */
    private var hintVisible = false
    private var hintNotParallel = false
    /**
     * Receives the outline currently drawn, or null when nothing is shown; invoked on every
     * updateDetection call and on reset.
     */
    private var snapshotListener: ((WholePageDocScanFrameSnapshot?) -> Unit)? = null
    private var visibilityListener: ((Boolean, Boolean) -> Unit)? = null

    enum class HintType {
        HIDDEN,
        PAGE_NOT_COMPLETE,
        EDGE_OCCLUDED_TOP,
        EDGE_OCCLUDED_RIGHT,
        EDGE_OCCLUDED_BOTTOM,
        EDGE_OCCLUDED_LEFT,
        CORNER_OCCLUDED,
        NOT_PARALLEL,
    }

    init {
        // Stays invisible until a frame has points, a full-screen frame arrives, or the guide grid
        // is turned on.
        visibility = View.INVISIBLE
        addView(guideGrid)
        addView(overlay)
        addView(hintContainer)
    }

    /**
     * Also sets the container's own visibility, so turning the grid off hides the whole view until
     * the next updateDetection call decides again.
     */
    fun setGuideGridVisible(visible: Boolean) {
        guideGridVisible = visible
        guideGrid.visibility = if (visible) View.VISIBLE else View.GONE
        visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Returns the overlay to an empty, disabled state with both frame counters at zero, so the
     * next outline again needs two consecutive frames before it appears.
     */
    fun reset() {
        overlay.renderState = null
        overlay.enabled = false
        overlay.imageWidth = 0
        overlay.imageHeight = 0
        overlay.pendingRenderState = null
        overlay.pendingFrameCount = 0
        overlay.invalidate()
        snapshotListener?.invoke(null)
        hintContainer.visibility = View.GONE
        dispatchHintState(hintVisible = false, notParallel = false)
        visibility = if (guideGridVisible) View.VISIBLE else View.INVISIBLE
        // Clearing the pending and displayed hints together means a returning hint waits 200 ms
        // again, and a zero hintTextChangedAt removes the 800 ms hold.
        pendingHint = HintType.HIDDEN
        displayedHint = HintType.HIDDEN
        hintChangedAt = 0L
        hintTextChangedAt = 0L
    }

    /**
     * Unlike reset alone, this also turns off the guide grid, so the view ends up invisible.
     */
    fun hide() {
        guideGridVisible = false
        guideGrid.visibility = View.GONE
        reset()
    }

    fun setDisplayedSnapshotListener(listener: ((WholePageDocScanFrameSnapshot?) -> Unit)?) {
        snapshotListener = listener
    }

    internal fun setFullScreenCornerRadiiProvider(provider: () -> FloatArray) {
        overlay.fullScreenCornerRadiiProvider = provider
    }

    fun setHintVisibilityListener(listener: ((Boolean, Boolean) -> Unit)?) {
        visibilityListener = listener
        // Fires at once with the current state, so a listener attached late starts in sync.
        listener?.invoke(hintVisible, hintNotParallel)
    }

    /**
     * Meant to be called once per camera frame, with points given in image pixels of imageWidth by
     * imageHeight. All smoothing below counts calls and measures the time between them, so nothing
     * changes between calls.
     */
    fun updateDetection(
        points: List<PointF>?,
        imageWidth: Int,
        imageHeight: Int,
        scanResult: ScanResult?,
    ) {
        // Used only for logging and visibility; it needs exactly four points, an image larger than
        // 1x1 and a laid-out view.
        val hasPoints = points?.size == 4 && imageWidth > 1 && imageHeight > 1 && width > 0 && height > 0
        val newState = if (hasPoints) "show" else "hidden"
        val now = System.currentTimeMillis()
        // Logs every switch between show and hidden, and otherwise at most once per second while
        // calls keep coming.
        if (newState != lastState || now - stateChangedAt >= 1000) {
            lastState = newState
            stateChangedAt = now
            DocScanMonitor.logInfo("overlay", newState, mapOf(
                "points_count" to (points?.size ?: 0),
                "image_size" to "${imageWidth}x$imageHeight",
                "view_size" to "${width}x$height"
            ))
        }
        // A frame counts as full screen when its first four supplementary edge flags are all true;
        // the outline then covers the whole image even without points.
        val fullScreenFrame = imageWidth > 1 && imageHeight > 1 &&
            scanResult?.supplementaryEdges?.let { it.size >= 4 && it.take(4).all { t -> t } } == true
        visibility = if (hasPoints || fullScreenFrame || guideGridVisible) View.VISIBLE else View.INVISIBLE
        var snapshot: WholePageDocScanFrameSnapshot? = null
        // Nothing is drawn or reported until the overlay has been laid out, because the scale
        // factors below divide its size by the image size.
        if (overlay.width > 0 && overlay.height > 0 && imageWidth > 1 && imageHeight > 1) {
            overlay.viewWidth = imageWidth
            overlay.viewHeight = imageHeight
            val forceFullScreen = scanResult?.supplementaryEdges?.let { it.size >= 4 && it.take(4).all { t -> t } } == true
            // Full-screen frames replace the detected points with the image's four corners,
            // clockwise from the top-left.
            val renderPoints = if (forceFullScreen) listOf(PointF(0f, 0f), PointF(imageWidth.toFloat(), 0f), PointF(imageWidth.toFloat(), imageHeight.toFloat()), PointF(0f, imageHeight.toFloat())) else points
            if (renderPoints?.size == 4) {
                // 连续 2 帧有有效四点才显示框
                overlay.imageHeight = 0
                // Example: a 1080x1920 image on a 540x960 overlay gives a scale of 0.5 on both
                // axes, so the point (200, 400) becomes (100, 200).
                val scaleX = overlay.width.toFloat() / overlay.viewWidth
                val scaleY = overlay.height.toFloat() / overlay.viewHeight
                val scaledPoints = renderPoints.map { p ->
                    PointF(p.x * scaleX, p.y * scaleY)
                }
                val newState = ScannerOverlayView.RenderState(
                    points = scaledPoints,
                    rawPoints = renderPoints.map { PointF(it.x, it.y) },
                    forceFullScreen = forceFullScreen,
                    cornerRadii = if (forceFullScreen) {
                        // The provider's array is used only when it holds exactly eight values,
                        // and it is copied so later changes to it leave this state alone.
                        overlay.fullScreenCornerRadiiProvider().takeIf { it.size == 8 }?.copyOf() ?: ScannerOverlayView.DEFAULT_CORNER_RADII
                    } else {
                        ScannerOverlayView.DEFAULT_CORNER_RADII
                    },
                )
                val currentState = overlay.renderState
                // While drawing is off, overlay.imageWidth counts consecutive frames in the same
                // mode (full screen or detected); a mode change restarts it at 1, and reaching 2
                // turns drawing on. The newest state is stored even before it is shown.
                if (!overlay.enabled) {
                    val consecutive = if (currentState?.forceFullScreen == newState.forceFullScreen) {
                        overlay.imageWidth + 1
                    } else {
                        1
                    }
                    overlay.imageWidth = consecutive
                    overlay.renderState = newState
                    overlay.pendingRenderState = null
                    overlay.pendingFrameCount = 0
                    if (overlay.imageWidth >= 2) {
                        overlay.enabled = true
                    }
                } else if (currentState != null && currentState.forceFullScreen != newState.forceFullScreen) {
                    // Once an outline is shown, switching between full-screen and detected needs
                    // two consecutive frames in the new mode; a single stray frame only waits in
                    // pendingRenderState while the old outline stays drawn.
                    val sameTransition = overlay.pendingRenderState?.forceFullScreen == newState.forceFullScreen
                    overlay.pendingRenderState = newState
                    overlay.pendingFrameCount = if (sameTransition) overlay.pendingFrameCount + 1 else 1
                    if (overlay.pendingFrameCount >= 2) {
                        overlay.renderState = newState
                        overlay.pendingRenderState = null
                        overlay.pendingFrameCount = 0
                    }
                } else {
                    // Same mode as the outline already shown, so it is replaced at once and the
                    // frame follows the document on every frame.
                    overlay.renderState = newState
                    overlay.pendingRenderState = null
                    overlay.pendingFrameCount = 0
                }
            } else {
                // 重置计数器
                overlay.imageWidth = 0
                // overlay.imageHeight counts consecutive frames without a usable outline; any
                // frame with four points sets it back to zero.
                overlay.imageHeight++
                overlay.pendingRenderState = null
                overlay.pendingFrameCount = 0
                // 连续 6 帧无点才重置 enabled
                if (overlay.imageHeight >= 6) {
                    overlay.enabled = false
                    overlay.renderState = null
                }
            }
            overlay.invalidate()
            // A snapshot is taken only while drawing is on, so the listener never receives an
            // outline that is not on screen.
            val rs = overlay.renderState
            if (rs != null && overlay.enabled) {
                snapshot = WholePageDocScanFrameSnapshot(rs.rawPoints.map { p ->
                    PointF(p.x, p.y)
                }, overlay.viewWidth, overlay.viewHeight, rs.forceFullScreen)
            }
        }
        // Invoked on every call, with null whenever nothing is drawn or the overlay has no size
        // yet.
        snapshotListener?.invoke(snapshot)
        // 只根据阻塞性信号决定提示类型：supplementary、cornerHide、xyzOffset
        val targetHint = if (scanResult == null) {
            HintType.HIDDEN
        } else {
            // Edge flags are read in the order top, right, bottom, left, and fewer than four flags
            // are ignored. Example: [false, true, false, false] gives EDGE_OCCLUDED_RIGHT, while
            // two or more true flags give PAGE_NOT_COMPLETE.
            val supplementaryHint = scanResult.supplementaryEdges.let { edges ->
                if (edges.size < 4) null
                else {
                    val count = edges.count { it }
                    when {
                        count > 1 -> HintType.PAGE_NOT_COMPLETE
                        count == 1 -> when (edges.indexOf(true)) {
                            0 -> HintType.EDGE_OCCLUDED_TOP
                            1 -> HintType.EDGE_OCCLUDED_RIGHT
                            2 -> HintType.EDGE_OCCLUDED_BOTTOM
                            3 -> HintType.EDGE_OCCLUDED_LEFT
                            else -> HintType.PAGE_NOT_COMPLETE
                        }
                        else -> null
                    }
                }
            }
            when {
                supplementaryHint != null -> supplementaryHint
                // Checked in order: missing edges first, then any hidden corner, then device tilt;
                // a result with none of these hides the hint.
                scanResult.cornerHide.any { it } -> HintType.CORNER_OCCLUDED
                else -> scanResult.xyzOffset?.let { offset ->
                    val threshold = DocScanSupport.getScanSettings().poseThreshold
                    // Each of the three offsets must be within the configured threshold in
                    // absolute value; one axis past it is enough to ask the user to hold the phone
                    // level.
                    val isParallel = abs(offset.first) <= threshold
                        && abs(offset.second) <= threshold
                        && abs(offset.third) <= threshold
                    if (isParallel) HintType.HIDDEN else HintType.NOT_PARALLEL
                } ?: HintType.HIDDEN
            }
        }
        // 防抖：目标提示变化后需连续保持 200ms 才切换；切换后至少展示 800ms
        if (targetHint != pendingHint) {
            // A new target restarts the 200 ms timer without changing what is shown.
            pendingHint = targetHint
            hintChangedAt = System.currentTimeMillis()
        } else if (System.currentTimeMillis() - hintChangedAt >= 200 && targetHint != displayedHint) {
            // If the 800 ms hold has not passed, the target stays pending and is retried on later
            // frames.
            if (System.currentTimeMillis() - hintTextChangedAt >= 800) {
                displayedHint = targetHint
                hintTextChangedAt = System.currentTimeMillis()
                hintText.text = when (displayedHint) {
                    HintType.PAGE_NOT_COMPLETE,
                    HintType.EDGE_OCCLUDED_TOP,
                    HintType.EDGE_OCCLUDED_RIGHT,
                    HintType.EDGE_OCCLUDED_BOTTOM,
                    HintType.EDGE_OCCLUDED_LEFT,
                    HintType.CORNER_OCCLUDED,
                    -> context.getString(R.string.full_page_hint_text_question_complete)
                    HintType.NOT_PARALLEL -> context.getString(R.string.full_page_hint_text_hold_phone_horizontally)
                    HintType.HIDDEN -> ""
                }
                // The not-parallel prompt uses a smaller style with no shadow and shows the icon
                // above it; other hints restore the style hintText was created with.
                if (displayedHint == HintType.NOT_PARALLEL) {
                    hintText.setTextStyle(TextStyle.H4_bold)
                    hintText.setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
                    hintIcon.visibility = View.VISIBLE
                } else {
                    hintText.setTextStyle(TextStyle.H2_bold)
                    hintText.setShadowLayer(dpToPx(6f), 0f, dpToPx(2f), 0x26000000)
                    hintIcon.visibility = View.GONE
                }
                // Posted so it runs after the pending layout pass, when hintContainer's measured
                // height is available for computing the top margin.
                hintContainer.post(HintLayoutUpdater(this, displayedHint))
                val tbParams = (hintText.layoutParams as? LinearLayout.LayoutParams)
                // Places the text 12 dp below the icon, which is visible only for NOT_PARALLEL.
                tbParams?.topMargin = (if (displayedHint == HintType.NOT_PARALLEL) dpToPx(12f).toInt() else 0)
                hintText.requestLayout()
                val visible = displayedHint != HintType.HIDDEN
                hintContainer.visibility = if (visible) View.VISIBLE else View.GONE
                dispatchHintState(visible, displayedHint == HintType.NOT_PARALLEL)
            }
        }
    }

    private fun dispatchHintState(hintVisible: Boolean, notParallel: Boolean) {
        // Identical repeated states are dropped, so the listener only sees changes.
        if (this.hintVisible == hintVisible && this.hintNotParallel == notParallel) return
        this.hintVisible = hintVisible
        this.hintNotParallel = notParallel
        visibilityListener?.invoke(hintVisible, notParallel)
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    /**
     * Carries the hint type it was posted with rather than reading displayedHint when it runs, so
     * it applies the layout for that hint.
     */
    private class HintLayoutUpdater(
        private val container: DocumentScanContainerView,
        private val hintType: HintType,
    ) : Runnable {
        override fun run() {
            // Does nothing if the container's params are not FrameLayout params.
            val params = container.hintContainer.layoutParams as? LayoutParams ?: return
            // The not-parallel prompt is centred in the view with no margins.
            if (hintType == HintType.NOT_PARALLEL) {
                params.gravity = Gravity.CENTER
                params.width = LayoutParams.WRAP_CONTENT
                params.topMargin = 0
                params.bottomMargin = 0
                params.leftMargin = 0
                params.rightMargin = 0
            } else {
                params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                params.width = LayoutParams.MATCH_PARENT
                params.bottomMargin = 0
                params.leftMargin = container.dpToPx(20f).toInt()
                params.rightMargin = container.dpToPx(20f).toInt()
                val height = container.height
                val containerMeasuredHeight = container.hintContainer.measuredHeight
                if (height > 0 && containerMeasuredHeight > 0) {
                    // Puts the hint's bottom edge 15 dp above the view's vertical centre, then
                    // takes 90% of that margin. Example: a view height of 2000 px, density 3 and a
                    // measured hint height of 150 px give 1000 - 45 - 150 = 805, so topMargin
                    // becomes 724.
                    val offset = height / 2f - container.dpToPx(30f) / 2f - containerMeasuredHeight
                    val clampedOffset = when {
                        offset < 0f -> 0f
                        else -> offset
                    }
                    params.topMargin = (clampedOffset * 0.9f).toInt()
                } else {
                    // Without measured sizes, the hint stays at the top.
                    params.topMargin = 0
                }
            }
            // Reassigning the params makes the container lay out again with the new values.
            container.hintContainer.layoutParams = params
        }
    }

    companion object
}
