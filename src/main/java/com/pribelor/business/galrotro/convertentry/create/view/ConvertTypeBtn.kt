/*
 * Draws a selectable card button in Jetpack Compose: an icon tile above a text label. Its
 * background and border colours animate between selected and unselected values, and a dark overlay
 * appears while it is pressed. AllConvertTypeBtn places three of these cards in one row, in quiz,
 * flashcard, tldr order. Each card takes its icon, text, selection flag and click handler from a
 * ConvertTypeBtnData. No selection state is kept here: callers pass isSelected and flip it in
 * onClick, as the previews do with remembered booleans.
 */
package com.pribelor.business.galrotro.convertentry.create.view

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bytedance.android.ehi.ui.view.utils.TextStyles

/**
 * 单个类型按钮
 */
@Composable
fun ConvertTypeBtn(
    modifier: Modifier = Modifier,
    @DrawableRes iconResId: Int,
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    // 选中和未选中的背景色
    selectedBackgroundColor: Color = colorResource(com.renvenia.android.h.intelligence.R.color.ui_standard_color_FCF2F3),
    unselectedBackgroundColor: Color = colorResource(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_bg),
    // 选中和未选中的边框色
    selectedBorderColor: Color = colorResource(com.renvenia.android.h.intelligence.R.color.ui_standard_color_FF2348),
    unselectedBorderColor: Color = Color.Transparent,
    // 图标容器背景色
    iconBackgroundColor: Color = colorResource(com.renvenia.android.h.intelligence.R.color.ui_standard_color_white),
    // 文字颜色
    textColor: Color = colorResource(com.renvenia.android.h.intelligence.R.color.ui_standard_color_grey_text1),
    // 最大宽度
    maxWidth: Dp = 110.dp,
    // 统一圆角 16dp
    cornerRadius: Dp = 16.dp,
    // 统一边框宽度 2dp
    borderWidth: Dp = 2.dp,
    // 图标容器宽度
    iconContainerWidth: Dp = 68.dp,
    // 图标容器高度
    iconContainerHeight: Dp = 86.dp,
    // 图标容器圆角
    iconContainerCornerRadius: Dp = 12.dp
) {
    // The same shape is used for clip, border and background, so all three follow one rounded
    // outline.
    val shape = RoundedCornerShape(cornerRadius)
    // When isSelected changes, the colour animates to the new target instead of jumping to it.
    val backgroundColor by animateColorAsState(
        targetValue = if (isSelected) selectedBackgroundColor else unselectedBackgroundColor,
        label = "backgroundColorAnimation"
    )
    // The default unselected border colour is transparent, so selecting a card makes its red
    // border fade in rather than appear suddenly.
    val borderColor by animateColorAsState(
        targetValue = if (isSelected) selectedBorderColor else unselectedBorderColor,
        label = "borderColorAnimation"
    )
    // The source is remembered so it survives recomposition. It is handed to clickable, so the
    // pressed state below tracks touches on this card only.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // While pressed, black is drawn at 0.08 alpha over the card; otherwise alpha is 0. This
    // overlay is the only press feedback, because clickable is given indication = null.
    val pressStateMask = if (interactionSource.collectIsPressedAsState().value) 0.08f else 0f
    // The border and shadow use this fixed 12dp shape, while the tile background uses
    // iconContainerCornerRadius. The two outlines match only while that parameter stays at its
    // 12dp default.
    val iconShape = RoundedCornerShape(12.dp)
    // This colour is used only as the spot colour of the icon tile's shadow; the ambient colour is
    // transparent.
    val iconShadowColor = Color(0x37000000)
    // The argument is a Long in ARGB form, so both values are fully opaque light tints.
    val iconBorderColor = Color(if (isSelected) 0xFFF9EEF0 else 0xFFEFEFEF)

    // Modifier order matters here. clip comes first, so the overlay rectangle is cut to the
    // rounded shape. The padding comes after clickable, so the 18dp top gap is still inside the
    // tappable, tinted area. widthIn only caps the width at maxWidth, so the card can be narrower
    // than that.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .widthIn(max = maxWidth)
            .clip(shape)
            .border(
                width = borderWidth,
                color = borderColor,
                shape = shape
            )
            .background(
                color = backgroundColor,
                shape = shape
            )
            .drawWithContent {
                // The content is drawn before the rectangle, so the press tint sits above both the
                // background and the children. drawRect with no size fills the whole card.
                drawContent()
                drawRect(
                    Color.Black,
                    alpha = pressStateMask,
                )
            }
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { onClick() }
            )
            .padding(top = 18.dp)
    ) {
        // The 20dp horizontal padding sits outside the border. At the defaults the tile needs 20 +
        // 68 + 20 = 108dp of width, just under the 110dp maxWidth. The image inside is 52dp wide
        // plus 8dp padding on each side, which gives 68dp and fills the container width. The
        // shadow uses clip = false, so it does not clip the tile's contents.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .border(
                    width = 0.8.dp,
                    color = iconBorderColor,
                    shape = iconShape
                )
                .shadow(
                    elevation = 4.dp,
                    shape = iconShape,
                    clip = false,
                    ambientColor = Color.Transparent,
                    spotColor = iconShadowColor
                )
                .width(iconContainerWidth)
                .height(iconContainerHeight)
                .background(
                    color = iconBackgroundColor,
                    shape = RoundedCornerShape(iconContainerCornerRadius)
                )
        ) {
            // 图标部分
            Image(
                painter = painterResource(iconResId),
                contentDescription = text,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(52.dp)
                    .height(62.dp),
                contentScale = ContentScale.Fit
            )
        }

        // 文字部分
        Text(
            text = text,
            color = textColor,
            style = TextStyles.body15Medium,
            modifier = Modifier.padding(
                start = 2.dp,
                top = 10.dp,
                end = 2.dp,
                bottom = 12.dp
            )
        )
    }
}

/**
 * 所有类型按钮
 */
@Composable
fun AllConvertTypeBtn(
    modifier: Modifier = Modifier,
    tldrBtn: ConvertTypeBtnData,
    flashcardBtn: ConvertTypeBtnData,
    quizBtn: ConvertTypeBtnData
) {
    // 一行：quiz, flashcard, tldr
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Each box gets weight 1f, so each takes one third of the width left after the two 8dp
        // gaps. At 400dp that is (400 - 16) / 3 = 128dp, leaving 18dp of slack around a 110dp
        // card. CenterStart pushes this card to the left edge.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterStart
        ) {
            // The quiz card comes first even though it is the last parameter; the row order is
            // fixed here.
            ConvertTypeBtn(
                iconResId = quizBtn.iconResId,
                text = quizBtn.text,
                isSelected = quizBtn.isSelected,
                onClick = quizBtn.onClick
            )
        }
        // Centred in the middle third, so the gaps on either side of the middle card look even.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            ConvertTypeBtn(
                iconResId = flashcardBtn.iconResId,
                text = flashcardBtn.text,
                isSelected = flashcardBtn.isSelected,
                onClick = flashcardBtn.onClick
            )
        }
        // CenterEnd pushes the tldr card to the right edge, mirroring the first box.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            ConvertTypeBtn(
                iconResId = tldrBtn.iconResId,
                text = tldrBtn.text,
                isSelected = tldrBtn.isSelected,
                onClick = tldrBtn.onClick
            )
        }
    }
}

// 预览
@Preview
@Composable
fun SelectableCardRowPreviewUnit() {
    // 创建多个独立的选中状态，用于测试
    var isSelected1 by remember { mutableStateOf(true) }
    // Each card toggles its own flag, so any mix of selected cards can be shown. This composable
    // does not enforce single selection.
    var isSelected2 by remember { mutableStateOf(true) }
    var isSelected3 by remember { mutableStateOf(true) }

    // The labels passed here ("Summary", "Detail") differ from the slot names; the slot only
    // decides the card's position.
    AllConvertTypeBtn(
        tldrBtn = ConvertTypeBtnData(
            iconResId = com.renvenia.android.h.intelligence.R.drawable.explore_convert_type_tldr,
            text = "TL;DR",
            onClick = { isSelected1 = !isSelected1 },
            isSelected = isSelected1
        ),
        flashcardBtn = ConvertTypeBtnData(
            iconResId = com.renvenia.android.h.intelligence.R.drawable.explore_convert_type_flashcard,
            text = "Summary",
            onClick = { isSelected2 = !isSelected2 },
            isSelected = isSelected2
        ),
        quizBtn = ConvertTypeBtnData(
            iconResId = com.renvenia.android.h.intelligence.R.drawable.explore_convert_type_quiz,
            text = "Detail",
            onClick = { isSelected3 = !isSelected3 },
            isSelected = isSelected3
        )
    )
}

/**
 * The fixed-width previews reuse the same row to check how the equal-weight cells and the 110dp
 * cap behave from narrow to wide screens.
 */
@Preview(widthDp = 200)
@Composable
fun SelectableCardRowPreviewWith200() {
    SelectableCardRowPreviewUnit()
}

@Preview(widthDp = 300)
@Composable
fun SelectableCardRowPreviewWith300() {
    SelectableCardRowPreviewUnit()
}

@Preview(widthDp = 400)
@Composable
fun SelectableCardRowPreviewWith400() {
    SelectableCardRowPreviewUnit()
}

@Preview(widthDp = 500)
@Composable
fun SelectableCardRowPreviewWith500() {
    SelectableCardRowPreviewUnit()
}

@Preview
@Composable
fun SingleConvertTypeBtnPreview() {
    // This flag is local to the preview, so clicking toggles only this one card.
    var isSelected1 by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // A platform drawable is used here, so the single-card preview does not depend on the
        // app's own icon resources.
        ConvertTypeBtn(
            iconResId = android.R.drawable.ic_menu_today,
            text = "TL;DR",
            isSelected = isSelected1,
            onClick = { isSelected1 = !isSelected1 }
        )
    }
}
