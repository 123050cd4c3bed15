/*
 * Renders the link input of the convert screen when the source type is a YouTube URL, with a clear
 * or paste action at its end. UrlInputField wraps a platform edit text in two directions. Typing
 * flows out through a text watcher to onValueChange. The caller's value flows back in through the
 * AndroidView update block, which rewrites the field only when its text differs. The caller must
 * therefore feed each reported value back as value.
 */
package com.pribelor.business.galrotro.convertentry.create.view.source

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.renvenia.android.h.intelligence.R
import theme.AppColors
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.compose.icons.ExploreConvertLinkIcon
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.android.ehi.ui.view.utils.TextStyles
import com.ss.android.common.utility.extension.replaceSpaceWithDot
import com.ss.android.common.utility.extension.runOnMainThread
import com.ss.android.ui_standard.textview.CallbackLengthFilter
import extensions.withColor
import theme.ThemeColors
import ui.event.UIState as StudyUIState

/**
 * A slot-ready clear icon: a 16dp round delete drawable centered in a Box, in the clear-icon tint.
 */
val clearYoutubeIconLambda: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            painter = painterResource(R.drawable.ui_standard_round_delete),
            contentDescription = "Clear",
            modifier = Modifier.size(16.dp),
            tint = AppColors.clearIconTint,
        )
    }
}

@Composable
fun ConvertPanelYoutubeSource(
  uiState: StudyUIState,
  onValueChange: (String) -> Unit,
  onPasteClick: () -> Unit,
  onLimitExceeded: () -> Unit,
  hintStr: String,
  modifier: Modifier = Modifier
) {
  // Only the YoutubeUrl state renders, and every other source type emits nothing.
  when (val titleState = uiState.sourceTypeUIState) {
    is StudyUIState.TitleState.YoutubeUrl -> {
      UrlInputField(
        value = titleState.youtubeUrl,
        clipboardHasContent = titleState.clipboardHasContent,
        onValueChange = onValueChange,
        onPasteClick = onPasteClick,
        onLimitExceeded = onLimitExceeded,
        hintStr = hintStr,
        modifier = modifier
      )
    }
    else -> {}
  }
}

@Composable
fun UrlInputField(
  value: String,
  clipboardHasContent: Boolean,
  onValueChange: (String) -> Unit,
  onPasteClick: () -> Unit,
  onLimitExceeded: () -> Unit,
  hintStr: String,
  modifier: Modifier = Modifier
) {
  val shape = RoundedCornerShape(16.dp)
  val backgroundColor = ThemeColors.inputBackground
  val placeholderColor = ThemeColors.placeholder
  val textColor = ThemeColors.textPrimary
  val iconColor = ThemeColors.textPrimary
  // The background is drawn with the shape and the content is clipped to it, so the edit text and
  // trailing buttons stay inside the 16dp corners.
  Row(
    modifier = modifier
      .fillMaxWidth()
      .height(64.dp)
      .background(color = backgroundColor, shape = shape)
      .clip(shape),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      imageVector = ExploreConvertLinkIcon.linkIcon,
      contentDescription = "Link Icon",
      modifier = Modifier.padding(start = 16.dp),
      tint = iconColor
    )

    // The watcher is attached once, in the factory. Reading through this updated state makes it
    // call the newest onValueChange rather than the one from the first composition.
    val currentOnValueChange by rememberUpdatedState(onValueChange)

    AndroidView(
      factory = { context ->
        GEditText(context).apply {
          background = null
          isFocusable = true
          isFocusableInTouchMode = true
          maxLines = 1
          inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
          // hintStr and onLimitExceeded are read only in the factory, which runs once per view.
          // Later values of these parameters reach the field only if the view is recreated.
          hint = hintStr
          delegate.applyTextStyle(TextStyle.H6_regular)
          // Appends to the view's existing filters rather than replacing them. The added
          // CallbackLengthFilter is given 500 and a callback that reports to onLimitExceeded.
          filters = filters.toMutableList().apply {
            add(
              CallbackLengthFilter(
                500
              ) {
                onLimitExceeded.invoke()
              }
            )
          }.toTypedArray()

          addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
              val textSoFar = s?.toString()
              // Whatever replaceSpaceWithDot returns is reported, so the caller receives the
              // converted text rather than the raw typed text.
              val replacedSpace = textSoFar.replaceSpaceWithDot()
              currentOnValueChange(replacedSpace)
            }

            override fun beforeTextChanged(
              s: CharSequence?,
              start: Int,
              count: Int,
              after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
          })
        }
      },
      update = { editText ->
        editText.setHintTextColor(
          placeholderColor
            .toArgb()
        )
        editText.setTextColor(
          textColor
            .toArgb()
        )
        val reallyText: String = editText.text.toString()
        if (reallyText != value) {
          // Reached only when the field and value differ. This stops the loop in which setText
          // fires the watcher, the caller updates state, and update runs again. It also writes
          // back any stored value that differs from what was typed.
          editText.setText(value)
          // Place the cursor at the end of the new text once it has been applied.
          runOnMainThread({
            // The offset is clamped to the field's current length, since setSelection rejects an
            // offset past the end. With value "abc" and text "abc" the cursor goes to 3; if the
            // text is shorter when this runs, the cursor goes to that shorter length.
            val offset = value.length.coerceAtMost(editText.text.toString().length)
            editText.setSelection(offset)
          }, null)
        }
      },
      modifier = Modifier
        .weight(1f)
        .padding(horizontal = 16.dp)
        .withColor(ThemeColors.inputTint)
        .offset(y = (-2).dp)
    )

    // Branches are checked in order. Any text shows the clear button, an empty field with
    // clipboard content shows paste, and an empty field without it gets a 4dp spacer.
    when {
      value.isNotEmpty() -> {
        // Clearing calls onValueChange with an empty string rather than editing the view. The
        // field empties once update sees the caller's empty value differ from its text.
        Surface(
          onClick = { onValueChange("") },
          modifier = Modifier.padding(end = 16.dp).size(28.dp),
          shape = CircleShape,
          color = Color.Transparent,
          contentColor = iconColor
        ) {
          Icon(
            painter = painterResource(R.drawable.ui_standard_round_delete),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
          )
        }
      }

      value.isEmpty() && clipboardHasContent -> {
        // Pasting is left entirely to onPasteClick, and the field changes only once the caller
        // sets a new value.
        Surface(
          onClick = onPasteClick,
          modifier = Modifier.padding(end = 20.dp),
          shape = RoundedCornerShape(10.dp),
          color = ThemeColors.buttonBackground,
        ) {
          Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
          ) {
            Icon(
              painter = painterResource(R.drawable.question_input_inline_paste_icon),
              contentDescription = "Paste",
              modifier = Modifier.size(14.dp),
              tint = iconColor
            )
            Text(
              text = "Paste",
              color = textColor,
              style = TextStyles.body14Medium
            )
          }
        }
      }

      else -> {
        Spacer(modifier = Modifier.width(4.dp).height(20.dp).withColor(placeholderColor))
      }
    }
  }
}

@Preview
@Composable
private fun Preview() {
  // Remembered state that onValueChange writes back into, so typing round-trips the way a real
  // caller must.
  val value = remember {
    mutableStateOf(
      ""
    )
  }
  UrlInputField(
    value = value.value,
    clipboardHasContent = true,
    onValueChange = { value.value = it },
    onPasteClick = {},
    onLimitExceeded = {},
    hintStr = "I am hint",
  )
}

@Preview
@Composable
private fun Preview2() {
  // Starts with text, so this preview shows the clear button instead of paste.
  val value = remember {
    mutableStateOf(
      "HHHHH"
    )
  }
  UrlInputField(
    value = value.value,
    clipboardHasContent = true,
    onValueChange = { value.value = it },
    onPasteClick = {},
    onLimitExceeded = {},
    hintStr = "I am hint",
  )
}
