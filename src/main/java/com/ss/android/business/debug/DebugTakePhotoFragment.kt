/*
 * Debug screen that shows the camera sizes recorded in DebugInfoRecorder, each followed by its
 * width-to-height ratio, and lets them be copied to the clipboard. onActivityCreated runs
 * populateSizes through ViewUtils.post. populateSizes parses previewInfo and pictureInfo as JSON,
 * fills five TextViews and wires the copy button. Single sizes go straight to formatAspectRatio,
 * while size lists are JSON arrays passed to formatSizeList, which runs formatAspectRatio on each
 * entry. If previewInfo is null or empty, the hosting activity is finished instead.
 */
package com.ss.android.business.debug

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.renvenia.android.h.intelligence.R
import lib.base.biz.debug.common.view.ViewUtils
import app.business.base.debug.report.DebugInfoRecorder
import app.core.common.widget.toast.builder.SnackbarContext
import com.ss.commonbusiness.context.BaseFragment

import org.json.JSONArray
import org.json.JSONObject

@SuppressLint("SetTextI18n")
class DebugTakePhotoFragment : BaseFragment() {

    /**
     * Formats "WxH" as width divided by height, cut to three characters plus a separator. For
     * example, "1920x1080" is 1.777…, which gives "1.7;  ". Anything else, such as "", gives "".
     */
    private fun formatAspectRatio(sizeString: String): String{
        // Any input that does not yield exactly two numbers returns "": "1920x" leaves one number
        // and "1x2x3" leaves three. A zero height is not filtered out, so "1920x0" gives Infinity,
        // shown as "Inf;  ", and "0x0" gives "NaN;  ".
        val (width, height) = sizeString.split("x").mapNotNull { it.toFloatOrNull() }.takeIf { it.size == 2 } ?: return ""
        val ratioString = (width / height).toString()
        return ratioString.substring(0, minOf(3, ratioString.length)) + ";  "
    }

    override fun fragmentLayoutId(): Int {
        return R.layout.debug_take_photo
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ViewUtils.post {
            populateSizes()
        }
    }

    private fun populateSizes() {
        val debugSizeJson = DebugInfoRecorder.previewInfo
        val debugTakePhotoSize = DebugInfoRecorder.pictureInfo
        // Without preview info there is nothing to show, so the page closes even if pictureInfo
        // holds a value.
        if (debugSizeJson.isNullOrEmpty()) {
            lifecycleActivity?.finish()
        } else {
            // optString returns "" for a missing key, so an absent single size shows only the
            // label. The JSONObject constructor throws JSONException if previewInfo is not valid
            // JSON.
            val jsonObject = JSONObject(debugSizeJson)
            val preSizeListString = jsonObject.optString("preSizeList")
            val takePhotoSizeListString = jsonObject.optString("takePhotoSizeList")
            val preSizeString = jsonObject.optString("preSize")
            val cameraViewSizeString = jsonObject.optString("debugCameraViewSize")
            // An empty pictureInfo becomes an empty object, so takePhotoSizeString is "" and its
            // ratio is blank.
            val photoSizeObject = if (debugTakePhotoSize?.isEmpty() == true) {
                    JSONObject()} else {JSONObject(debugTakePhotoSize)}
            val takePhotoSizeString = photoSizeObject.optString("debugTakePhotoSizeJson")
            view?.findViewById<TextView>(R.id.preSizeList)?.apply {
                // Size lists are JSON arrays of "WxH" strings. For example,
                // ["1920x1080","1280x720"] puts "1.7;  1.7;  " after the label.
                text = preSizeListString + "\n" + "高宽比" + formatSizeList(preSizeListString)
            }

            view?.findViewById<TextView>(R.id.takePhotoSizeList)?.apply {
                text = takePhotoSizeListString + "\n" + "高宽比" + formatSizeList(takePhotoSizeListString)
            }

            view?.findViewById<TextView>(R.id.preSize)?.apply {
                text = preSizeString + "\n" + "高宽比" + formatAspectRatio(preSizeString)
            }

            view?.findViewById<TextView>(R.id.takePhotoSize)?.apply {
                text = takePhotoSizeString + "\n" + "高宽比" + formatAspectRatio(takePhotoSizeString)
            }
            view?.findViewById<TextView>(R.id.cameraViewSize)?.apply {
                text = cameraViewSizeString + "\n" + "高宽比" + formatAspectRatio(cameraViewSizeString)
            }

            view?.findViewById<Button>(R.id.tvCopy)?.apply {
                setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // The four values are joined without separators, and the camera view size
                        // is not part of the copied text.
                        val content: String = StringBuilder().append("预览SizeList结果: ").append(preSizeListString)
                            .append("拍照SizeList结果: ").append(takePhotoSizeListString)
                            .append("预览Size结果: ").append(preSizeString)
                            .append("拍照Size结果: ").append(takePhotoSizeString).toString()
                        if (content.isNotEmpty()) {
                            ViewUtils.copyToClipboard(content)
                            SnackbarContext.obtain(lifecycleActivity).show("Copied successfully.")
                        }
                    }
                })
            }
        }

    }


    /**
     * Each element is turned into a string before formatting, so entries that are not "WxH" add
     * nothing, and an empty array gives "". The JSONArray constructor throws if the text is not an
     * array.
     */
    private fun formatSizeList(sizeList: String):String {
        val jsonArray = JSONArray(sizeList)
        val length = jsonArray.length()
        var result: String = ""
        for (i in 0 until length) {
            val sizeString = jsonArray.get(i).toString()
            val formattedSize = formatAspectRatio(sizeString)
            result += formattedSize
        }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
