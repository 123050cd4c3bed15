/*
 * Builds the lesson tab's Compose screens: a header with a title, a create button and a
 * horizontally scrolling subject tab row that slides up as it collapses, plus loading skeletons,
 * an error screen, an empty screen and a dispatcher that chooses between them by load state. Most
 * visible parts wrap Android views through AndroidView. Each wrapper creates its view in factory
 * and re-applies its inputs in update, so the latest Compose arguments reach the reused view.
 * LessonHeaderContent receives collapse progress as a lambda and reads it only inside
 * graphicsLayer and derivedStateOf. LessonStateContent picks the empty or error screen from the
 * segment's loadStatus.
 */
package com.pribelor.business.lesson.tab.compose

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.model.LessonSegmentUiState
import com.ss.commonbusiness.context.load.CommonLoadState

@Composable
private fun LessonSubjectTabs(
    tabs: List<LessonHeaderTab>,
    selectedTabIndex: Int,
    onTabClick: (subjectIndex: Int) -> Unit,
) {
    // The LaunchedEffect and the LazyRow share this remembered state, so the effect can inspect
    // the laid-out items and scroll the same list.
    val listState = rememberLazyListState()
    // Bring the selected tab into view when it is not fully visible.
    LaunchedEffect(selectedTabIndex, tabs.size) {
        // An out-of-range index, such as -1 or any index while tabs is empty, exits without
        // scrolling. The effect runs again whenever the selected index or the tab count changes.
        if (selectedTabIndex !in tabs.indices) return@LaunchedEffect
        val layoutInfo = listState.layoutInfo
        // visibleItemsInfo lists only items currently laid out, so a tab that is off screen gives
        // null and is treated as not fully visible.
        val visible = layoutInfo.visibleItemsInfo.firstOrNull { it.index == selectedTabIndex }
        // The tab counts as fully visible only if it starts at or after offset 0 and ends before
        // the trailing content padding. For example, with viewportEndOffset 400 and
        // afterContentPadding 40, a tab at offset 350 of size 60 ends at 410, which is past 360,
        // so it scrolls.
        val fullyVisible = visible != null &&
            visible.offset >= 0 &&
            visible.offset + visible.size <= layoutInfo.viewportEndOffset - layoutInfo.afterContentPadding
        if (!fullyVisible) {
            // scrollToItem jumps without animation and places the selected tab at the start of the
            // list.
            listState.scrollToItem(selectedTabIndex)
        }
    }
    // selectableGroup marks the tabs as one selection group for accessibility. The 6dp top and
    // bottom content padding sits inside the fixed row height from lesson_subject_tabs_height.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.lesson_subject_tabs_height))
            .selectableGroup()
            .testTag("10002:32614"),
        state = listState,
        contentPadding = PaddingValues(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each item delegates to LessonSubjectTabItem, whose returned function is called with this
        // item scope and the item's index.
        itemsIndexed(
            items = tabs,
        ) { subjectIndex, tab ->
            LessonSubjectTabItem(tabs, selectedTabIndex, onTabClick)(this, subjectIndex)
        }
    }
}

/**
 * Stacks a fixed-height title row above a subject-tab area whose height is lesson_header_height
 * minus lesson_header_content_height. subjectCollapseProgress is passed as a lambda and read only
 * in graphicsLayer and derivedStateOf. When it reads snapshot state, a change in progress moves
 * the tabs at the layer stage, and recomposition happens only when the fully-collapsed flag flips.
 */
@Composable
internal fun LessonHeaderContent(
    tabs: List<LessonHeaderTab>,
    selectedTabIndex: Int,
    subjectCollapseProgress: () -> Float,
    onTabClick: (subjectIndex: Int) -> Unit,
    onCreateClick: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // offset(y = 8.dp) shifts where the row is drawn without changing its measured height, so
        // the tab area below keeps its position.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.lesson_header_content_height))
                .padding(horizontal = 20.dp)
                .offset(y = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight lets the title take all width left after the 20dp spacer and the 72dp
            // button. END ellipsizing cuts a long title short instead of pushing the button aside.
            LessonHeaderLabel(
                text = context.getString(R.string.lesson_course_title),
                textStyle = TextStyle.Large_title2_bold,
                colorRes = R.color.ui_standard_color_grey_text1,
                ellipsize = TextUtils.TruncateAt.END,
                modifier = Modifier
                    .weight(1f, fill = true)
                    .testTag("10002:32632"),
            )
            Spacer(modifier = Modifier.width(20.dp))
            // LessonGButton runs configure after applyTextStyle(styleRes) on every pass, so the
            // settings here override the style each time. minHeight, minimumHeight and padding are
            // set to 0 so the view's own minimums cannot stretch it past the 34dp box.
            LessonGButton(
                text = context.getString(R.string.lesson_action_create_header),
                styleRes = R.style.lesson_header_create_button,
                onClick = onCreateClick,
                modifier = Modifier
                    .drawWithContent { drawContent() }
                    .width(72.dp)
                    .height(34.dp)
                    .testTag("10002:32634"),
                configure = { button ->
                    val text = context.getString(R.string.lesson_action_create_header)
                    val density = button.resources.displayMetrics.density
                    button.minHeight = 0
                    button.minimumHeight = 0
                    button.setPadding(0, 0, 0, 0)
                    button.setTextStyle(TextStyle.P2_bold)
                    button.setTextColor(Color.BLACK)
                    button.applyStyle(
                        Color.argb(128, 255, 255, 255),
                        Color.argb(180, 255, 255, 255),
                        Color.WHITE,
                        Color.argb(128, 255, 255, 255),
                        Color.WHITE,
                        Color.WHITE,
                        density * 1.5f,
                        12f * density,
                    )
                    button.elevation = 0f
                    button.translationZ = 0f
                    button.setContent(
                        GButton.Content.IconWithText(
                            (density * 2f).toInt(),
                            ContextCompat.getDrawable(
                                button.context,
                                R.drawable.lesson_ic_create_plus,
                            ),
                            text,
                        ),
                    )
                },
            )
        }

        // This matches the tab area's height from the Box below, but in pixels, because
        // graphicsLayer translation is in pixels. At progress 1 the tabs move up by exactly the
        // area's height. For example, with a 150 px difference, progress 0.5 shifts them up 75 px.
        val subjectHeight = context.resources.getDimensionPixelSize(R.dimen.lesson_header_height) -
            context.resources.getDimensionPixelSize(R.dimen.lesson_header_content_height)
        // Keyed on the lambda, so a new lambda rebuilds the derived state. Any value of 1 or more
        // counts as fully collapsed, and derivedStateOf notifies readers only when that boolean
        // changes.
        val fullyCollapsed by remember(subjectCollapseProgress) {
            derivedStateOf { subjectCollapseProgress() >= 1f }
        }
        // clipToBounds hides the part of the tabs that has moved above the top of this Box.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(
                    dimensionResource(R.dimen.lesson_header_height) -
                        dimensionResource(R.dimen.lesson_header_content_height),
                )
                .clipToBounds()
                // Hide the collapsed subject tabs from accessibility.
                .then(if (fullyCollapsed) Modifier.clearAndSetSemantics { } else Modifier),
        ) {
            // Translation in graphicsLayer does not change layout, so the Box keeps its size while
            // its contents slide. Progress 0 leaves them in place.
            Column(
                modifier = Modifier
                    .graphicsLayer { translationY = -subjectHeight * subjectCollapseProgress() },
            ) {
                Spacer(modifier = Modifier.height(6.dp))
                LessonSubjectTabs(
                    tabs = tabs,
                    selectedTabIndex = selectedTabIndex,
                    onTabClick = onTabClick,
                )
            }
        }
    }
}

/**
 * Wraps a single-line LessonTabTextView. Text is re-set only when its content differs, so an
 * unchanged label is not reassigned. The text style is applied only when it differs from the style
 * recorded on the view in currentTextStyle. Color and ellipsize are re-applied on every update,
 * and a null ellipsize turns truncation off.
 */
@Composable
internal fun LessonHeaderLabel(
    text: CharSequence,
    textStyle: TextStyle,
    @ColorRes colorRes: Int,
    modifier: Modifier = Modifier,
    ellipsize: TextUtils.TruncateAt? = null,
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            LessonTabTextView(ctx).apply {
                isSingleLine = true
            }
        },
        update = { view ->
            if (!TextUtils.equals(view.text, text)) {
                view.text = text
            }
            if (view.currentTextStyle != textStyle) {
                // currentTextStyle is written after setTextStyle, so the next update can skip
                // re-applying the same style.
                view.setTextStyle(textStyle)
                view.currentTextStyle = textStyle
            }
            view.setTextColor(ContextCompat.getColor(view.context, colorRes))
            view.setEllipsize(ellipsize)
        },
    )
}

/**
 * Wraps a GButton. On every pass it applies the style first, then gravity, then configure, and
 * then registers the click block again, so configure overrides the style and the newest onClick
 * lambda is the one called. The text is assigned only in update, which AndroidView also runs once
 * after factory, so a new button still gets its label.
 */
@Composable
private fun LessonGButton(
    text: CharSequence,
    @StyleRes styleRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    configure: (GButton) -> Unit = {},
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            GButton(ctx).apply {
                applyTextStyle(styleRes)
                gravity = Gravity.CENTER
                configure(this)
                setOnClickBlock { onClick() }
            }
        },
        update = { button ->
            button.applyTextStyle(styleRes)
            button.text = text
            button.gravity = Gravity.CENTER
            configure(button)
            button.setOnClickBlock { onClick() }
        },
    )
}

/**
 * Wraps a GTextView. The click handler is attached in factory only when onClick is given, and
 * update adds or removes it as onClick changes.
 */
@Composable
private fun LessonGTextView(
    text: CharSequence,
    textStyle: TextStyle,
    colorRes: Int,
    modifier: Modifier = Modifier,
    gravity: Int = Gravity.START,
    maxLines: Int? = null,
    ellipsize: TextUtils.TruncateAt? = null,
    onClick: (() -> Unit)? = null,
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            GTextView(ctx).apply {
                setTextStyle(textStyle)
                setTextColor(ContextCompat.getColor(ctx, colorRes))
                this.gravity = gravity
                maxLines?.let { setMaxLines(it) }
                setEllipsize(ellipsize)
                if (onClick != null) {
                    setOnClickBlock { onClick() }
                }
            }
        },
        update = { view ->
            view.text = text
            view.setTextStyle(textStyle)
            view.setTextColor(ContextCompat.getColor(view.context, colorRes))
            view.gravity = gravity
            maxLines?.let { view.setMaxLines(it) }
            view.setEllipsize(ellipsize)
            if (onClick == null) {
                // In Android, setOnClickListener makes the view clickable even when passed null.
                // isClickable is therefore reset to false afterwards, so a view that lost its
                // handler stops taking clicks.
                view.setOnClickListener(null)
                view.isClickable = false
            } else {
                view.setOnClickBlock { onClick() }
            }
        },
    )
}

/**
 * FIT_CENTER scales the drawable to fit inside the given size while keeping its aspect ratio.
 * update sets the resource again on each recomposition, so a changed drawableRes is shown.
 */
@Composable
private fun LessonImageView(
    @DrawableRes drawableRes: Int,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            ImageView(ctx).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
                setImageResource(drawableRes)
            }
        },
        update = { view ->
            view.setImageResource(drawableRes)
        },
    )
}

/**
 * Placeholder for one list card: a rounded white card holding a 108x72dp thumbnail block and two
 * text bars, one full width and one at 70% of the column width. clip comes before background so
 * the white fill takes the 20dp rounded shape.
 */
@Composable
private fun LessonListSkeletonCard() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.lesson_course_card_height))
            .clip(RoundedCornerShape(20.dp))
            .background(colorResource(R.color.ui_standard_color_white))
            .padding(start = 10.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LessonSkeletonView(
            backgroundRes = R.drawable.lesson_bg_skeleton_large,
            modifier = Modifier
                .size(width = 108.dp, height = 72.dp)
                .clip(RoundedCornerShape(12.dp)),
        )
        Column(
            modifier = Modifier.weight(1f, fill = true),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            LessonSkeletonView(
                backgroundRes = R.drawable.lesson_bg_skeleton,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(19.dp),
            )
            LessonSkeletonView(
                backgroundRes = R.drawable.lesson_bg_skeleton,
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(21.dp),
            )
        }
    }
}

/**
 * The side and top padding come from the same dimens as the real list, so the placeholders line up
 * with the content they stand in for.
 */
@Composable
private fun LessonListSkeletonContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.lesson_page_horizontal_margin))
            .padding(top = dimensionResource(R.dimen.lesson_list_top_spacing)),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Always draws six placeholder cards 10dp apart, whatever the available height. Cards that
        // do not fit are pushed outside the column's bounds.
        repeat(6) {
            LessonListSkeletonCard()
        }
    }
}

/**
 * Error screen. BoxWithConstraints gives the available height, and the content starts 23% of the
 * way down. For example, an 800dp-tall area gives a 184dp top padding. onRetryClick is wired to
 * the retry button.
 */
@Composable
fun LessonErrorContent(
    onRetryClick: () -> Unit,
) {
    val context = LocalContext.current
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
    ) {
        val topOffset = maxHeight * 0.23f
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topOffset),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LessonImageView(
                drawableRes = R.drawable.lesson_error_illustration,
                modifier = Modifier.size(width = 160.dp, height = 120.dp),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The outer column puts 20dp between the text pair and the button. The inner column
            // puts 6dp between the title and the subtitle.
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    LessonGTextView(
                        text = context.getString(R.string.gauth_tutor_connection_unstable),
                        textStyle = TextStyle.H3_bold,
                        colorRes = R.color.ui_standard_color_grey_text1,
                        modifier = Modifier.fillMaxWidth(),
                        gravity = Gravity.CENTER,
                    )
                    LessonGTextView(
                        text = context.getString(R.string.gauth_tutor_refresh_try_again),
                        textStyle = TextStyle.P1_regular,
                        colorRes = R.color.ui_standard_color_grey_text5,
                        modifier = Modifier.fillMaxWidth(),
                        gravity = Gravity.CENTER,
                    )
                }
                LessonGButton(
                    text = context.getString(R.string.lesson_my_lesson_retry),
                    styleRes = R.style.ui_standard_button_border_small,
                    onClick = onRetryClick,
                    modifier = Modifier
                        .width(188.dp)
                        .height(44.dp),
                )
            }
        }
    }
}

/**
 * A plain View whose background drawable draws the skeleton shape. update resets the background so
 * a changed backgroundRes is shown.
 */
@Composable
private fun LessonSkeletonView(
    @DrawableRes backgroundRes: Int,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx ->
            View(ctx).apply {
                setBackgroundResource(backgroundRes)
            }
        },
        update = { view ->
            view.setBackgroundResource(backgroundRes)
        },
    )
}

/**
 * Both loading entry points draw the same skeleton list, so the For You and My Course segments
 * look the same while loading.
 */
@Composable
fun LessonForYouLoadingSkeletonContent() {
    LessonListSkeletonContent()
}

@Composable
fun LessonMyCourseLoadingSkeletonContent() {
    LessonListSkeletonContent()
}

/**
 * Wraps a bare GTextView and sets only its text. TextView shows a null text as empty.
 */
@Composable
internal fun LessonBadgeText(
    text: CharSequence?,
    modifier: Modifier = Modifier,
) {
    AndroidView(
        modifier = modifier,
        factory = { ctx -> GTextView(ctx) },
        update = { label ->
            label.text = text
        },
    )
}

/**
 * Empty screen for a segment. MY_COURSE gets a 20dp top padding, a fixed 305dp text column and a
 * 10dp upward shift. Every other segment gets a 24dp top padding and a full-width column with 24dp
 * side padding. Both use the same illustration.
 */
@Composable
private fun LessonEmptyContent(
    segment: LessonSegment,
    onCreateClick: () -> Unit,
) {
    val context = LocalContext.current
    val isMyCourse = segment == LessonSegment.MY_COURSE
    val topPadding = if (isMyCourse) 20.dp else 24.dp
    val contentModifier = if (isMyCourse) {
        Modifier
            .width(305.dp)
            .padding(top = topPadding)
    } else {
        Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = topPadding, end = 24.dp)
    }
    Column(
        modifier = if (isMyCourse) {
            Modifier
                .fillMaxSize()
                .offset(y = (-10).dp)
        } else {
            Modifier.fillMaxSize()
        },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isMyCourse) {
            // For MY_COURSE the height comes from the width through aspectRatio. For example, a
            // 360dp-wide column gives an image about 240.9dp tall (360 / 1.4942966).
            LessonImageView(
                drawableRes = R.drawable.lesson_my_course_empty_illustration,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.4942966f),
            )
        } else {
            // Other segments use a fixed 263dp height, and the 24dp horizontal padding narrows the
            // image.
            LessonImageView(
                drawableRes = R.drawable.lesson_my_course_empty_illustration,
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .fillMaxWidth()
                    .height(263.dp),
            )
        }
        Column(
            modifier = contentModifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LessonGTextView(
                text = context.getString(R.string.lesson_empty_title),
                textStyle = TextStyle.H3_bold,
                colorRes = R.color.ui_standard_color_black,
                modifier = Modifier.fillMaxWidth(),
                gravity = Gravity.CENTER,
                maxLines = 1,
                ellipsize = TextUtils.TruncateAt.END,
            )
            LessonGTextView(
                text = context.getString(R.string.lesson_empty_subtitle),
                textStyle = TextStyle.P1_regular,
                colorRes = R.color.lesson_color_empty_subtitle,
                modifier = Modifier.width(308.dp),
                gravity = Gravity.CENTER,
            )
        }
        // configure runs after the main-medium style on every pass, so the zero minimums and
        // padding keep the button at 120x44dp. The named radius is 16dp converted to pixels, for
        // example 48 px at density 3.
        LessonGButton(
            text = context.getString(R.string.lesson_action_create_empty),
            styleRes = R.style.ui_standard_button_main_medium,
            onClick = onCreateClick,
            modifier = Modifier
                .padding(top = 20.dp)
                .width(120.dp)
                .height(44.dp),
            configure = { button ->
                val text = context.getString(R.string.lesson_action_create_empty)
                val density = button.resources.displayMetrics.density
                button.minHeight = 0
                button.minimumHeight = 0
                button.setPadding(0, 0, 0, 0)
                button.setTextStyle(TextStyle.H6_semi_bold)
                button.setTextColor(Color.WHITE)
                button.applyStyle(
                    ContextCompat.getColor(button.context, R.color.lesson_color_empty_create_button),
                    ContextCompat.getColor(button.context, R.color.ui_standard_color_primary_main),
                    strokeColor = ContextCompat.getColor(button.context, R.color.lesson_color_empty_create_button),
                    radius = 16f * density,
                )
                val icon = ContextCompat.getDrawable(
                    button.context,
                    R.drawable.lesson_ic_generating_sparkle,
                )?.mutate()?.apply {
                    // The drawable is mutated before tinting so the white tint is not shared with
                    // other users of the same resource. If getDrawable returns null, the safe
                    // calls pass a null icon to IconWithText.
                    setTint(Color.WHITE)
                }
                button.setContent(GButton.Content.IconWithText((density * 4f).toInt(), icon, text))
            },
        )
    }
}

/**
 * Empty shows the segment's empty screen. Error and NetworkError both show the same retry screen.
 * Every other load state gives an empty full-size Box that only fills the space.
 */
@Composable
fun LessonStateContent(
    segment: LessonSegment,
    segmentState: LessonSegmentUiState,
    onCreateClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    when (segmentState.loadStatus) {
        CommonLoadState.Empty -> {
            LessonEmptyContent(
                segment = segment,
                onCreateClick = onCreateClick,
            )
        }

        CommonLoadState.Error,
        CommonLoadState.NetworkError,
        -> {
            LessonErrorContent(
                onRetryClick = onRetryClick,
            )
        }

        else -> {
            Box(modifier = Modifier.fillMaxSize())
        }
    }
}
