/*
 * Draws one input row: a multi-line text field and a send icon, coloured light or dark according
 * to the config. The text and the send-enabled flag are local state, set up once from the config.
 * Each edit updates both of them. The IME Send key and the icon both call sendIfEnabled, which
 * gives the text to onSend only when sending is enabled and hasText accepts the text. A
 * LaunchedEffect keyed on requestKeyboard moves focus and shows or hides the soft keyboard.
 * createTextStyle keeps the input text and the placeholder on the same font size and line height.
 */
package com.pribelor.business.lesson.player

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renvenia.android.h.intelligence.R

/**
 * 输入行内容：输入框 + 发送按钮。
 */
@Composable
fun LessonInputContent(
    config: LessonInputConfig,
    focusRequester: FocusRequester,
    requestKeyboard: Boolean,
    onSend: (String) -> Unit
) {
    // Any mode other than LIGHT (here only DARK) takes the dark colour resources below.
    val isLightStyle = config.styleMode == LessonInputStyleMode.LIGHT
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // remember has no keys, so defaultText only sets the starting value; for example, "hi" starts
    // with the cursor at TextRange(2), at the end. A later change to config does not reset the
    // field.
    var textValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = config.defaultText,
                selection = TextRange(config.defaultText.length)
            )
        )
    }
    // A non-null initialSendEnabled overrides the text check, but only until the first edit. After
    // that, onValueChange sets the flag from hasText of the new text.
    var sendEnabled by remember {
        mutableStateOf(
            config.initialSendEnabled
                ?: LessonInputOverlayView.InputTextChecker.hasText(config.defaultText)
        )
    }
    val nativeTextColor = colorResource(
        if (isLightStyle) {
            R.color.lesson_input_text_light
        } else {
            R.color.lesson_input_text_dark
        }
    )
    val nativeHintColor = colorResource(
        if (isLightStyle) {
            R.color.lesson_input_hint_light
        } else {
            R.color.lesson_input_hint_dark
        }
    )
    val textStyle = createTextStyle(nativeTextColor)

    /**
     * [交互] 用户点击发送的统一动作（输入行发送按钮 / 键盘确认键共用）。
     * - **未启用态不消费交互**：未启用时直接丢弃回调
     *   （`clickable` 未启用时本就不响应点击，这里再判一次防止 IME 确认键偷跑）；
     * - 启用态且有文本时才回传当前文案给业务层。
     */
    fun sendIfEnabled() {
        if (sendEnabled && LessonInputOverlayView.InputTextChecker.hasText(textValue.text)) {
            onSend(textValue.text)
        }
    }

    // This runs on first composition and again each time requestKeyboard changes. requestFocus
    // needs focusRequester to be attached to the text field, which happens below. When
    // requestKeyboard is false, focus is cleared with force so the field does not hold it while
    // the keyboard hides.
    LaunchedEffect(requestKeyboard) {
        if (requestKeyboard) {
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            focusManager.clearFocus(force = true)
            keyboardController?.hide()
        }
    }

    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 56.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(
                color = colorResource(
                    if (isLightStyle) {
                        R.color.lesson_input_bg_light
                    } else {
                        R.color.lesson_input_bg_dark
                    }
                )
            )
            .padding(start = 16.dp, top = 12.dp, end = 12.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field all the width left beside the 32dp icon. The height stays
        // between 32dp and 65dp, and clipToBounds keeps the multi-line content from drawing
        // outside that box.
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(end = 12.dp)
                .heightIn(min = 32.dp, max = 65.dp)
                .clipToBounds()
        ) {
            BasicTextField(
                value = textValue,
                onValueChange = {
                    textValue = it
                    sendEnabled = LessonInputOverlayView.InputTextChecker.hasText(it.text)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 5.dp)
                    .focusRequester(focusRequester),
                singleLine = false,
                maxLines = Int.MAX_VALUE,
                minLines = 1,
                textStyle = textStyle,
                cursorBrush = SolidColor(nativeTextColor),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { sendIfEnabled() })
            )
            // The placeholder only shows when the text is exactly empty. It sits in the same Box
            // as the field, and its 5dp top padding matches the field's vertical padding so the
            // two line up.
            if (textValue.text.isEmpty()) {
                config.placeholder?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = 5.dp),
                        style = createTextStyle(nativeHintColor)
                    )
                }
            }
        }
        // The clickable below uses this same interaction source, so the press state it reports can
        // drive the icon's alpha.
        val sendInteractionSource = remember { MutableInteractionSource() }
        val isSendPressed by sendInteractionSource.collectIsPressedAsState()
        // Disabled shows 0.36 even while pressed, enabled and pressed shows 0.72, otherwise 1.
        // Because indication is null, this alpha is the only visual press feedback.
        val sendAlpha = when {
            !sendEnabled -> 0.36f
            isSendPressed -> 0.72f
            else -> 1f
        }
        Image(
            painter = painterResource(id = R.drawable.lesson_ic_input_send_button),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .alpha(sendAlpha)
                .clickable(
                    interactionSource = sendInteractionSource,
                    indication = null,
                    enabled = sendEnabled,
                    onClick = { sendIfEnabled() }
                )
        )
    }
}

/**
 * Input text and placeholder share 18sp text with a 22sp line height; only the colour differs.
 */
fun createTextStyle(color: Color): TextStyle =
    TextStyle(
        color = color,
        fontSize = 18.sp,
        lineHeight = 22.sp
    )
