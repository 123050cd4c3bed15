/*
 * Renders one subject tab per index as a rounded pill whose colors and label weight follow
 * selection, with an optional count badge at its top-end corner. The badge hangs partly outside
 * the pill, and the pill's background is cut away under it. The cutout and the badge placement use
 * the same dp values, so they must change together.
 */
package com.pribelor.business.lesson.tab.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R

/**
 * Counts below one show no badge, 1 to 9 show the digit, and anything above 9 shows 9+, which
 * widens the badge from 16dp to 24dp. The outer size is then 20dp or 28dp, and textEndPadding is
 * 16+3+2-16 = 5dp or 24+3+2-16 = 13dp. items must hold an entry for every index passed in.
 */
internal fun LessonSubjectTabItem(
    items: List<LessonHeaderTab>,
    selectedTabIndex: Int,
    onTabClick: (Int) -> Unit,
): (@Composable LazyItemScope.(Int) -> Unit) = { index ->
    val item = items[index]
    val isSelected = index == selectedTabIndex
    val badgeLabel = item.badgeCount.coerceAtLeast(0).takeIf { it > 0 }?.let { count ->
        if (count > 9) "9+" else count.toString()
    }
    val badgeDiameter = if (badgeLabel == "9+") 24.dp else 16.dp
    val badgeOuterSize = 4.dp + badgeDiameter
    val badgeHeight = 20.dp
    val badgeCutoutOffsetY = (-4).dp
    val horizontalPadding = 16.dp
    val textEndPadding = badgeDiameter + 3.dp + 2.dp - horizontalPadding
    // 在角标所在区域把标签背景挖空
    val badgeCutout = if (badgeLabel != null) {
        // Keyed on the sizes so the draw lambda is kept across recomposition. Placed after clip in
        // the Row chain, it wraps the background and the label that are drawn after it.
        Modifier.drawWithContent(
            remember<ContentDrawScope.() -> Unit>(badgeOuterSize, badgeHeight, textEndPadding, badgeCutoutOffsetY) {
                {
                    // Inside clipPath the receiver is a DrawScope, which has no drawContent, so
                    // the outer scope is kept here.
                    val contentScope = this
                    // The badge's right edge sits textEndPadding past the Row's edge, so its left
                    // edge is the width minus the outer size plus that padding. For a 60dp Row and
                    // a one-digit badge, that is 60 - 20 + 5 = 45dp out to 65dp. The 10dp radius
                    // makes it a pill that starts 4dp above the top.
                    val cutoutLeft = size.width - badgeOuterSize.toPx() + textEndPadding.toPx()
                    val cutoutTop = badgeCutoutOffsetY.toPx()
                    val cutoutRadius = badgeHeight.toPx() / 2
                    val cutoutPath = Path().apply {
                        addRoundRect(
                            RoundRect(
                                left = cutoutLeft,
                                top = cutoutTop,
                                right = cutoutLeft + badgeOuterSize.toPx(),
                                bottom = cutoutTop + badgeHeight.toPx(),
                                radiusX = cutoutRadius,
                                radiusY = cutoutRadius,
                            ),
                        )
                    }
                    // Difference draws only outside the pill, leaving a hole where the badge
                    // overlaps the tab.
                    clipPath(cutoutPath, clipOp = ClipOp.Difference) {
                        contentScope.drawContent()
                    }
                }
            },
        )
    } else {
        Modifier
    }
    Box(
        modifier = Modifier.padding(end = if (badgeLabel != null) textEndPadding else 0.dp),
    ) {
        Row(
            modifier = Modifier
                .height(36.dp)
                .clip(RoundedCornerShape(badgeHeight))
                .then(badgeCutout)
                .background(
                    color = colorResource(
                        id = if (isSelected) {
                            R.color.ui_standard_color_primary_fill1
                        } else {
                            R.color.lesson_color_subject_tab_unselected_bg
                        },
                    ),
                )
                .selectable(
                    selected = isSelected,
                    role = Role.Tab,
                    onClick = {
                        if (!isSelected) {
                            // Clicks on the selected tab are ignored, so onTabClick fires only
                            // when the selection changes.
                            onTabClick(index)
                        }
                    },
                )
                .padding(horizontal = horizontalPadding)
                .testTag("lesson_subject_tab_$index"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LessonHeaderLabel(
                text = item.title,
                textStyle = if (isSelected) TextStyle.P1_semi_bold else TextStyle.P1_regular,
                colorRes = if (isSelected) {
                    R.color.ui_standard_color_primary_main
                } else {
                    R.color.ui_standard_color_grey_text1
                },
            )
        }
        if (badgeLabel != null) {
            // Drawn outside the Row's clip. TopEnd plus an x offset of textEndPadding puts it on
            // the Box's outer edge, matching the cutout.
            LessonBadgeText(
                text = badgeLabel,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(
                        x = textEndPadding,
                        y = badgeCutoutOffsetY,
                    )
                    .width(badgeOuterSize)
                    .height(badgeHeight)
                    .testTag("10091:30138"),
            )
        }
    }
}
