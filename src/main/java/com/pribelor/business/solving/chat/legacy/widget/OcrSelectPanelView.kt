/*
 * Inflates a panel with two OCR result actions and wires both to a caller's listener, each click
 * going to its matching callback. The edit action reads either as edit or as result-wrong,
 * depending on an app setting. Views are looked up once and cached by id.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.renvenia.android.h.intelligence.R
import com.ss.android.infrastructure.settings.IAppSettings

import app.settings.SettingsManager

class OcrSelectPanelView @JvmOverloads constructor(
context: Context,
attrs: AttributeSet? = null,
defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

init {
LayoutInflater.from(context).inflate(R.layout.chat_ocr_result_select_layout, this, true)
}

fun bindResultListener(listener: OcrResultSelectListener?) {
// Only the label changes with the setting; the click still goes to editOcrSelect.
if (SettingsManager.getSettings(IAppSettings::class.java).commonSetting().isOcrEditEnabled()) {
findCachedView<TextView>(R.id.tv_edit_ocr).setText(R.string.flutter_chat_ocr_edit)
} else {
findCachedView<TextView>(R.id.tv_edit_ocr).setText(R.string.flutter_chat_ocr_result_wrong)
}
findCachedView<TextView>(R.id.tv_edit_ocr).setOnClickListener(EditClickListener(listener))
findCachedView<TextView>(R.id.tv_go_on).setOnClickListener(RightClickListener(listener))
}

interface OcrResultSelectListener {
fun rightOcrSelect()
fun editOcrSelect()
}

val SHARED_PREFERENCES_NAME = "flutter_ocr_shared_preference"
val KEY_IS_OCR_TIPS_SHOWED = "is_ocr_tips_showed"

private var viewCache: HashMap<Int, View>? = null
@Suppress("UNCHECKED_CAST")
private fun <T : View> findCachedView(id: Int): T {
// The cache is created on the first lookup; later lookups of the same id skip findViewById.
val views = viewCache ?: HashMap<Int, View>().also { viewCache = it }
return (views[id]
?: findViewById<T>(id).also {
views[id] = it
}) as T
}
}
