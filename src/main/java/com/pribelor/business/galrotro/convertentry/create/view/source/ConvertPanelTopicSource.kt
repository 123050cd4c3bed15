/*
 * Shows an editable multi-line topic field inside a Compose card by hosting an inflated Android
 * edit view, and keeps that view in step with the topic held in the UI state. Typed text flows out
 * through onTopicChange, and the state's topic flows back in through the AndroidView update block.
 * A focus flow makes the held view take focus and show the keyboard. A 500-character input filter
 * reports overflow through onLimitExceeded. The sample states at the top feed the previews at the
 * end.
 */
package com.pribelor.business.galrotro.convertentry.create.view.source

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.bytedance.android.ehi.ui.view.GEditText
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.ui.KeyBoardUtils
import com.ss.android.ui_standard.textview.CallbackLengthFilter

import app.binding.TopicEditBinding
import ui.event.UIState as StudyUIState
import theme.UserColor

import logging.Logger

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal val audioSource = StudyUIState.TitleState.Audio(null, null, "Audio")
internal val topicSource = StudyUIState.TitleState.Topic(topic = "I'm topic", hint = "I'm hint", title = "Topic")
internal val photoSource = StudyUIState.TitleState.Photo(imagePaths = listOf("A", "B"), title = "Photo")
internal val youtubeSource =
  StudyUIState.TitleState.YoutubeUrl(youtubeUrl = "", title = "Youtube", clipboardHasContent = true)
internal val websiteSource =
  StudyUIState.TitleState.WebsiteUrl(websiteUrl = "", title = "Website", clipboardHasContent = true)
/**
 * Default state for the previews, built with the audio source; each preview swaps in a topic
 * source through copy.
 */
internal val defaultUiState =
    StudyUIState(
        "I'm title",
        audioSource,
        false,
        false,
        false,
        false
    )


/**
 * Renders nothing unless the state's source is a Topic, so callers can pass any state and only the
 * topic variant draws the editor card.
 */
@SuppressLint("ReturnFromAwaitPointerEventScope", "ClickableViewAccessibility")
@Composable
fun ConvertPanelTopicSource(
    uiState: StudyUIState,
    onTopicChange: (String) -> Unit,
    topicFocusRequester: Flow<Unit>,
    onLimitExceeded: () -> Unit,
) {
  // Colors are resolved here in composition because the factory lambda below is not composable and
  // can only read the captured values.
  val topIconBackgroundColor = colorResource(R.color.ui_standard_color_grey_bg)
  val hintColor = colorResource(R.color.ui_standard_color_grey_text5).copy(alpha = 0.8f)
  val textColor = colorResource(R.color.ui_standard_color_grey_text1)

  // Holds the editor created by the factory so the focus effect can reach it; it stays null until
  // the view exists.
  val editTextInstance = remember { mutableStateOf<GEditText?>(null) }

  // Keyed on the editor, so the collector restarts once the view is created; emissions that arrive
  // while the holder is null do nothing.
  LaunchedEffect(editTextInstance.value, topicFocusRequester) {
    topicFocusRequester.collect { _ ->
        Logger.d("ConvertPanelTopicSource", "requestFocus")
        ExtensionUtils.runSafely({
          editTextInstance.value?.let { et ->
            // Focus and open the keyboard once the view is laid out.
            et.post {
              et.isFocusable = true
              et.isFocusableInTouchMode = true
              et.requestFocus()
              // SHOW_IMPLICIT asks for the soft keyboard as an implicit request rather than a
              // forced one.
              val imm = et.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
              imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT)
            }
          }
        }, null)
    }
  }

  val sourceState = uiState.sourceTypeUIState
  if (sourceState is StudyUIState.TitleState.Topic) {
    // These wrappers let the listeners, registered once in the factory, call the newest callbacks
    // passed on later recompositions instead of the first ones.
    val currentOnValueChange = rememberUpdatedState(onTopicChange)
    val currentOnLimitExceeded = rememberUpdatedState(onLimitExceeded)

    // Fixed-height card with rounded corners; the editor and the clear icon are stacked inside it.
    Box(
      Modifier
          .fillMaxWidth()
          .height(132.dp)
          .clip(RoundedCornerShape(12.dp))
          .background(topIconBackgroundColor)
          ) {
      // The factory runs once per created view, so the hint, listeners and filter are set only
      // then; later state changes reach the view only through update.
      AndroidView(
          factory = { ctx ->
            var isTouchOutside = false
            val binding =
                TopicEditBinding.inflate(LayoutInflater.from(ctx))
            val wrapper = binding.root
            // Taps outside the editor drop its focus and hide the keyboard.
            wrapper.onSingleTap = { ev ->
              val editor = binding.editText
              val rect = Rect()
              editor.getGlobalVisibleRect(rect)
              if (!rect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                // Clearing focus and hiding the keyboard only happens when the tap's raw screen
                // point lies outside the editor's visible rectangle.
                editor.clearFocus()
                KeyBoardUtils.hideKeyboard(ctx, binding.root)
              }
            }
            val editText = binding.editText
            // A drag that leaves the editor bounds swallows the following UP event.
            editText.setOnTouchListener { v, event ->
              when (event.action) {
                // A 1dp inset is used as the edge. For example, at density 3 with a view width of
                // 300px, the inset is 3 and checkWidth is 297, so a move at x = 298 marks the
                // touch as outside.
                MotionEvent.ACTION_MOVE -> {
                  ExtensionUtils.runSafely({
                    val padding =
                        UIUtils.dp2px(v.context, 1.0f)
                            .toInt()
                    val checkWidth = v.width - padding
                    val checkHeight = v.height - padding
                    if (event.x < padding || event.x > checkWidth || event.y < padding || event.y > checkHeight) {
                      isTouchOutside = true
                    }
                  }, null)
                }

                // Returning true consumes the UP so the editor does not treat a drag that left its
                // bounds as a tap; the flag is reset on both paths.
                MotionEvent.ACTION_UP -> {
                  if (isTouchOutside) {
                    isTouchOutside = false
                    return@setOnTouchListener true
                  }
                  isTouchOutside = false
                }

                // A new gesture or a cancelled one starts with the flag cleared.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_CANCEL -> {
                  isTouchOutside = false
                }
              }
              // Returning false lets the editor handle every other event normally.
              false
            }

            editText.hint = sourceState.hint
            editText.setHintTextColor(hintColor.toArgb())
            editText.isSingleLine = false
            editText.delegate.applyTextStyle(TextStyle.H6_regular)
            editText.setTextColor(textColor.toArgb())
            editText.setLines(3)
            editText.minLines = 3
            editText.maxLines = 3
            editText.gravity = Gravity.START or Gravity.TOP
            editText.setBackgroundColor(Color.Transparent.toArgb())
            val updatedFilters = editText.filters.toMutableList()
            updatedFilters.add(CallbackLengthFilter(500, object: CallbackLengthFilter.OverflowCallback {
              // Called by the length filter added with a limit of 500; it forwards to the newest
              // onLimitExceeded.
              override fun onOverflow() {
                currentOnLimitExceeded.value.invoke()
              }
            }))
            editText.filters = updatedFilters.toTypedArray()

            editText.addTextChangedListener(object: TextWatcher {
              override fun beforeTextChanged(
                  s: CharSequence?, start: Int, count: Int, after: Int) { }

              override fun onTextChanged(
                  s: CharSequence?, start: Int, before: Int, count: Int) { }

              // Every edit reports the whole current text, not the changed range, to the newest
              // onTopicChange.
              override fun afterTextChanged(s: Editable?) {
                val newText = ExtensionUtils.orEmpty(s?.toString())
                currentOnValueChange.value.invoke(newText)
              }
            })

            editTextInstance.value = editText
            wrapper
          },
          modifier = Modifier.fillMaxWidth(),
          update = { view ->
            (view.findViewById<GEditText>(R.id.topicEditor))?.let { et ->
              if (editTextInstance.value != et) {
                // If a different editor is found, the holder is repointed, which also restarts the
                // focus effect.
                editTextInstance.value = et
              }
              // The state's topic is cut to the same 500-character limit the filter enforces. For
              // example, a 620-character topic is shown as its first 500.
              val currentTopic = sourceState.topic
              val textToSet = if(currentTopic.length > 500) currentTopic.substring(0, 500) else currentTopic
              // Skips setText when the view already shows this text, as when the state echoes back
              // what the user typed. Without this check, setText would fire afterTextChanged again
              // and send the text out once more.
              if (et.text.toString() != textToSet) {
                et.setText(textToSet)
                // After a programmatic set, the cursor is moved to the end of the new text.
                ExtensionUtils.runSafely({ et.setSelection(textToSet.length) }, null)
              }
            }
          }
      )

      // The clear icon appears only for a non-empty topic. Tapping it reports an empty string, and
      // the editor is emptied when that value returns through update.
      if (sourceState.topic.isNotEmpty()){
        Icon(
            painter = painterResource(R.drawable.ui_standard_round_delete),
            contentDescription = "Clear text",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 16.dp, bottom = 16.dp)
                .size(16.dp)
                .clickable { currentOnValueChange.value.invoke("") },
            tint = UserColor.n_c_ti_quaternary,
        )
      }
    }
  }

}

/**
 * Preview with the short sample topic and hint.
 */
@Preview
@Composable
private fun CreateFromTopicPartPreview() {
  val context = LocalContext.current
  ConvertPanelTopicSource(
      uiState = defaultUiState.copy(
          sourceTypeUIState = topicSource
      ),
      { },
      emptyFlow(),
      onLimitExceeded = {
        Toast.makeText(context, "Maximum 500 characters", Toast.LENGTH_SHORT).show()
      }
  )
}

/**
 * Preview with a 200-character topic, below the 500 limit, so no truncation happens.
 */
@Preview
@Composable
private fun CreateFromTopicPartPreview2() {
  val context = LocalContext.current
  ConvertPanelTopicSource(
      uiState = defaultUiState.copy(
          sourceTypeUIState = topicSource.copy(topic = "II".repeat(100))
      ),
      { },
      emptyFlow(),
      onLimitExceeded = {
        Toast.makeText(context, "Maximum 500 characters", Toast.LENGTH_SHORT).show()
      }
  )
}

/**
 * Preview with an empty topic, so the hint shows and the clear icon is hidden.
 */
@Preview
@Composable
private fun CreateFromTopicPartPreview3() {
  val context = LocalContext.current
  ConvertPanelTopicSource(
      uiState = defaultUiState.copy(
          sourceTypeUIState = topicSource.copy(topic = "")
      ),
      { },
      emptyFlow(),
      onLimitExceeded = {
        Toast.makeText(context, "Maximum 500 characters", Toast.LENGTH_SHORT).show()
      }
  )
}
