/*
 * Shows a list of guide pages in a Compose modal bottom sheet that holds a ViewPager2 and a
 * footer, and reports presentation, paging and the end of the guide back to the caller through
 * callbacks. Back keys, the close button, the footer's finish action, outside taps and swipe
 * dismissals all go through the local finish function, and finishReason makes sure it acts only
 * once. Presentation is confirmed only after the lifecycle is resumed, the sheet has bounds and
 * the pager adapter exists. A refusal at that point ends the guide as NOT_PRESENTED.
 */
package com.ss.android.business.guide

import android.view.KeyEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager2.widget.ViewPager2
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.guide.GuideFinishReason
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import palette.Palette

/**
 * canPresent is checked first, and onPresented is called only if it returns true. A false from
 * either one ends the guide instead of showing it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun HomeGuidePagerSheet(
    pages: List<GuidePage>,
    lifecycle: Lifecycle,
    canPresent: () -> Boolean,
    onPresented: () -> Boolean,
    onPageVisible: (String) -> Unit,
    onNext: (String) -> Unit,
    onInteraction: (String, GuideFinishReason) -> Unit,
    onFinished: (GuideFinishReason) -> Unit,
) {
    // The sheet is either fully expanded or hidden, so its target value alone tells whether a
    // gesture is closing it.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // A non-null value means the guide is over. It blocks further finish calls, the footer's next
    // action and any new presentation attempt.
    var finishReason by remember { mutableStateOf<GuideFinishReason?>(null) }
    // Only the swipe gesture handler sets this, to SWIPE. It is read when onDismissRequest fires,
    // to tell a swipe apart from an outside tap.
    var dismissSource by remember { mutableStateOf<GuideFinishReason?>(null) }
    // Stays null until the AndroidView factory builds the ViewPager2. A finish before that reports
    // an empty page id.
    var pagerAdapter by remember { mutableStateOf<HomeGuidePagerAdapter?>(null) }
    // Mirrors the ViewPager2 selection so the footer recomposes when the user swipes between
    // pages.
    var selectedPosition by remember { mutableStateOf(0) }

    // Finishes the guide once: reports the interaction, hides the sheet, then notifies the host.
    fun finish(reason: GuideFinishReason) {
        // If the close button is tapped and then the back key is pressed, only CLOSE is reported
        // and hide runs once.
        if (finishReason != null) return
        finishReason = reason
        // The interaction is reported right away. onFinished waits until the hide animation
        // completes.
        onInteraction(pagerAdapter?.currentPageId().orEmpty(), reason)
        scope.launch {
            sheetState.hide()
            onFinished(reason)
        }
    }

    ModalBottomSheet(
        onDismissRequest = { finish(dismissSource ?: GuideFinishReason.OUTSIDE) },
        sheetState = sheetState,
        dragHandle = null,
    ) {
        val navigationBarInsets = WindowInsets.navigationBars
        GuidePopupWindowClipping(navigationBarInsets)
        val view = LocalView.current
        val focusRequester = remember { FocusRequester() }
        DisposableEffect(view) {
            // The dialog window delivers the back key to its view before Compose sees it.
            view.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    finish(GuideFinishReason.BACK)
                }
                // Both the down and up events of the back key are consumed, so the dialog's own
                // back handling cannot dismiss the sheet separately. Only the up event finishes
                // the guide.
                keyCode == KeyEvent.KEYCODE_BACK
            }
            onDispose { view.setOnKeyListener(null) }
        }
        // Focus is needed so the onPreviewKeyEvent handler below receives key events.
        LaunchedEffect(view) {
            focusRequester.requestFocus()
        }
        var isResumed by remember {
            // Seeded from the current state, so a host that is already resumed does not have to
            // wait for a lifecycle event.
            mutableStateOf(lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
        }
        DisposableEffect(lifecycle) {
            val observer = LifecycleEventObserver { _, _ ->
                isResumed = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
            }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }
        var sheetBounds by remember { mutableStateOf<Rect?>(null) }
        // Restarts whenever isResumed or finishReason changes. A pause cancels a pending wait, and
        // a later resume starts it again. Once the guide has finished, the effect returns
        // immediately.
        LaunchedEffect(view, isResumed, finishReason) {
            if (!isResumed || finishReason != null) return@LaunchedEffect
            // Waits until the sheet is laid out and the pager exists before claiming it is shown.
            snapshotFlow { sheetBounds != null && pagerAdapter != null }.first { it }
            // Checked again because the wait above may have suspended while the view detached or
            // the host paused.
            if (!view.isAttachedToWindow || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return@LaunchedEffect
            }
            if (!canPresent() || !onPresented()) {
                // finishReason is set before onFinished, so later finish calls are ignored and the
                // effect does not retry. onInteraction is not called on this path.
                finishReason = GuideFinishReason.NOT_PRESENTED
                onFinished(GuideFinishReason.NOT_PRESENTED)
            }
        }

        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsPadding(navigationBarInsets)
                .onGloballyPositioned { coordinates -> sheetBounds = coordinates.boundsInWindow() }
                .focusRequester(focusRequester)
                .onPreviewKeyEvent { keyEvent ->
                    if (keyEvent.key == Key.Back) {
                        // The key-down event is consumed as well, so only the release triggers
                        // finish.
                        if (keyEvent.type == KeyEventType.KeyUp) {
                            finish(GuideFinishReason.BACK)
                        }
                        true
                    } else {
                        false
                    }
                }
                .focusable()
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // With requireUnconsumed false, a press is still observed when the pager
                        // or the sheet's drag has already consumed it. Nothing here consumes
                        // events.
                        awaitFirstDown(requireUnconsumed = false)
                        waitForUpOrCancellation()
                        // The target check runs after the pointer is released. It records
                        // SWIPE only if no source is set yet. Otherwise onDismissRequest falls
                        // back to OUTSIDE.
                        scope.launch {
                            // A gesture that sends the sheet toward hidden was a swipe dismissal.
                            if (sheetState.targetValue == SheetValue.Hidden && dismissSource == null) {
                                dismissSource = GuideFinishReason.SWIPE
                            }
                        }
                    }
                },
        ) {
            // The pager is as tall as the tallest page: image plus title and description text.
            val maxWidthPx = constraints.maxWidth
            val density = LocalDensity.current
            // The cache is sized to hold one title and one description for each page.
            val textMeasurer = rememberTextMeasurer(cacheSize = pages.size * 2)
            val titleStyle = LocalTextStyle.current.merge(GuideTitleTextStyle)
            val descriptionStyle = LocalTextStyle.current.merge(GuideDescriptionTextStyle)
            // Text width is the available width minus 28dp on each side, clamped at zero. For
            // example, 1080px at density 3 gives 1080 - 2*84 = 912px.
            val textConstraints = Constraints.fixedWidth(
                (maxWidthPx - density.run { 28.dp.roundToPx() } * 2).coerceAtLeast(0)
            )
            // Each gap is rounded on its own. At density 3 this gives 54 + 18 = 72px.
            val textSpacing = with(density) { 18.dp.roundToPx() + 6.dp.roundToPx() }
            // Each page's height is width / imageAspectRatio plus spacing and the measured text.
            // For example, 1080 / 1.5 = 720, plus 72, plus the title and description heights. The
            // largest value wins, and an empty page list yields 0dp.
            val pagerHeight = with(density) {
                (pages.maxOfOrNull { page ->
                    val titleHeight = textMeasurer.measure(
                        page.text.title,
                        titleStyle,
                        constraints = textConstraints,
                    ).size.height
                    val descriptionHeight = textMeasurer.measure(
                        page.text.description,
                        descriptionStyle,
                        constraints = textConstraints,
                    ).size.height
                    (maxWidthPx.toFloat() / page.imageAspectRatio).roundToInt() +
                        textSpacing + titleHeight + descriptionHeight
                } ?: 0).toDp()
            }

            Column(modifier = Modifier.fillMaxWidth()) {
                AndroidView(
                    factory = { context ->
                        ViewPager2(context).also { pager ->
                            val adapter = HomeGuidePagerAdapter(pages, lifecycle, onPageVisible)
                            pager.adapter = adapter
                            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                                override fun onPageSelected(position: Int) {
                                    selectedPosition = position
                                }
                            })
                            pagerAdapter = adapter
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f, fill = false)
                        .height(pagerHeight),
                    onRelease = { pager -> pager.adapter = null },
                )
                HomeGuidePagerFooter(
                    selectedPosition = selectedPosition,
                    pageCount = pages.size,
                    onNext = {
                        if (finishReason == null) {
                            pagerAdapter?.let { adapter ->
                                onNext(adapter.currentPageId())
                                adapter.showNextPage()
                            }
                        }
                    },
                    onFinish = { finish(GuideFinishReason.COMPLETE) },
                )
            }

            // Placed after the Column in the BoxWithConstraints, so it draws on top of the pager
            // in the top-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 16.dp, end = 16.dp)
                    .size(28.dp)
                    .clip(CircleShape)
                    .background(Palette.closeButtonBase.copy(alpha = 0.07f))
                    .clickable(role = Role.Button) { finish(GuideFinishReason.CLOSE) },
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    painter = painterResource(R.drawable.flutter_home_guide_close),
                    contentDescription = stringResource(android.R.string.cancel),
                    modifier = Modifier.size(16.dp),
                )
            }
        }
    }
}
