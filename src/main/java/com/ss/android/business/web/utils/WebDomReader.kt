/*
 * Reads the `src` of `<img data-key>` elements inside `<svg-generation>` elements of a WebView,
 * writes the base64 image data to cache files, and can open those files in an image preview route.
 * `getSvgGenerationImageSources` runs a script on the main thread and parses its JSON reply on an
 * IO pool. `saveSvgGenerationImages` builds on that result and decodes each image on
 * `Dispatchers.IO`. `openSvgGenerationImagePreview` chains both steps and then posts the route
 * back to the main thread. The object keeps no state between calls.
 */
package com.ss.android.business.web.utils

import android.content.Context
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ThreadManager
import router.SchemeRouter
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

object WebDomReader {
    /**
     * One entry per requested key, where exists=false with empty strings marks a key that has no
     * matching element, and srcLength is the JavaScript length of src.
     */
    data class SvgGenerationImageSource(
        val exists: Boolean,
        val dataKey: String,
        val tagName: String,
        val src: String,
        val srcLength: Int
    )

    /**
     * filePath names a temp file written by saveBase64Image, and schema defaults to the same route
     * string that openSvgGenerationImagePreview opens.
     */
    data class SvgGenerationPreviewImage(
        val dataKey: String,
        val filePath: String,
        val schema: String = "pribelor://image_preview_page",
        val srcLength: Int
    )

    data class ParsedBase64Image(
        val bytes: ByteArray,
        val suffix: String
    )

    /**
     * Keys are trimmed and blank ones dropped, and the reply keeps that order, so a duplicate key
     * yields a duplicate entry.
     */
    suspend fun getSvgGenerationImageSources(
        view: WebView,
        targetKeys: List<String>
    ): List<SvgGenerationImageSource> = suspendCancellableCoroutine { cont ->
        val normalizedKeys = targetKeys.mapNotNull { key ->
            key.trim().takeIf { it.isNotEmpty() }
        }
        /**
         * With no usable key the coroutine resumes at once and the WebView is never touched.
         */
        if (normalizedKeys.isEmpty()) {
            cont.resume(emptyList())
            return@suspendCancellableCoroutine
        }
        /**
         * The script is evaluated on the main thread, while its callback hands parsing to the IO
         * pool so JSON work stays off the UI thread.
         */
        MainThreadUtils.runOnMainThread {
            val keysJson = JSONArray().apply {
                normalizedKeys.forEach { put(it) }
            }.toString()
            // The key array is embedded as a quoted JSON string and re-parsed in the page, so keys
            // stay data. The first element with a given data-key wins. The src attribute is
            // preferred over the element's src property, with an empty string as the final
            // fallback.
            val js = """
            (function() {
                var targetKeys = JSON.parse(${JSONObject.quote(keysJson)});
                var nodes = Array.prototype.slice.call(document.querySelectorAll('svg-generation img[data-key]'));
                function readByKey(dataKey) {
                    var element = null;
                    for (var index = 0; index < nodes.length; index++) {
                        if (nodes[index].getAttribute('data-key') === dataKey) {
                            element = nodes[index];
                            break;
                        }
                    }
                    if (!element) {
                        return {
                            exists: false,
                            dataKey: dataKey,
                            tagName: '',
                            src: '',
                            srcLength: 0
                        };
                    }
                    var rawSrc = element.getAttribute('src');
                    var src = typeof rawSrc === 'string' ? rawSrc : (typeof element.src === 'string' ? element.src : '');
                    return {
                        exists: true,
                        dataKey: dataKey,
                        tagName: element.tagName || '',
                        src: src,
                        srcLength: src.length
                    };
                }
                var items = [];
                for (var keyIndex = 0; keyIndex < targetKeys.length; keyIndex++) {
                    items.push(readByKey(String(targetKeys[keyIndex])));
                }
                return JSON.stringify({ items: items });
            })();
        """.trimIndent()
            view.evaluateJavascript(js) { result ->
                ThreadManager.ioHandlerThreadPoolExecutor.execute {
                    val sources = runCatching {
                        // The script's return value arrives encoded as a JSON string literal
                        val normalized = if (result.startsWith("\"")) {
                            // For example the literal "{\"items\":[]}" is unwrapped by JSONTokener
                            // into {"items":[]} before it is parsed as an object.
                            JSONTokener(result).nextValue().toString()
                        } else {
                            result
                        }
                        // A blank, null or undefined reply gives an empty list rather than one
                        // placeholder per key.
                        if (normalized.isBlank() || normalized == "null" || normalized == "undefined") {
                            emptyList()
                        } else {
                            val resultJson = JSONObject(normalized)
                            val items = resultJson.optJSONArray("items") ?: JSONArray()
                            (0 until items.length()).mapNotNull { index ->
                                val item = items.optJSONObject(index) ?: return@mapNotNull null
                                SvgGenerationImageSource(
                                    exists = item.optBoolean("exists", false),
                                    dataKey = item.optString("dataKey"),
                                    tagName = item.optString("tagName"),
                                    src = item.optString("src"),
                                    srcLength = item.optInt("srcLength", 0)
                                )
                            }
                        }
                    }.getOrElse {
                        // Any parse failure yields one missing-source placeholder per normalized
                        // key instead of throwing.
                        normalizedKeys.map(WebDomReader::createEmptySource)
                    }
                    cont.resume(sources)
                }
            }
        }
    }

    suspend fun getSvgGenerationImageSource(view: WebView, key: String): SvgGenerationImageSource {
        // The fallback covers a key that trims to blank or an empty reply, and returns a
        // placeholder built from the trimmed key.
        return getSvgGenerationImageSources(view, listOf(key)).firstOrNull() ?: createEmptySource(key.trim())
    }

    internal fun createEmptySource(dataKey: String): SvgGenerationImageSource {
        return SvgGenerationImageSource(
            exists = false,
            dataKey = dataKey,
            tagName = "",
            src = "",
            srcLength = 0
        )
    }

    fun saveBase64Image(context: Context, dataKey: String, src: String): File {
        // The length limit applies to the untrimmed string, before any decoding.
        require(src.length <= 8_388_608) { "image source is too large" }
        val value = src.trim()
        require(value.isNotEmpty()) { "image source is empty" }
        val parsed = when {
            value.startsWith("data:image/", ignoreCase = true) -> {
                val commaIndex = value.indexOf(',')
                // The comma must follow the prefix and must not be last, so
                // "data:image/png;base64," is rejected.
                require(commaIndex > 0 && commaIndex < value.length - 1) { "image data url is invalid" }
                val meta = value.substring(0, commaIndex)
                require(meta.contains(";base64", ignoreCase = true)) { "image data url is not base64" }
                val base64 = value.substring(commaIndex + 1)
                ParsedBase64Image(
                    bytes = Base64.decode(Uri.decode(base64), Base64.DEFAULT),
                    suffix = when {
                        // Any other image subtype, such as svg+xml, falls through to ".png".
                        meta.startsWith("data:image/jpeg", ignoreCase = true) || meta.startsWith("data:image/jpg", ignoreCase = true) -> ".jpg"
                        meta.startsWith("data:image/webp", ignoreCase = true) -> ".webp"
                        meta.startsWith("data:image/gif", ignoreCase = true) -> ".gif"
                        else -> ".png"
                    }
                )
            }
            else -> ParsedBase64Image(Base64.decode(Uri.decode(value), Base64.DEFAULT), ".png")
        }
        val cacheDir = File(context.cacheDir, "svg_generation_preview")
        if (!cacheDir.exists()) {
            // check throws IllegalStateException when mkdirs returns false.
            check(cacheDir.mkdirs()) { "create svg generation preview cache dir failed" }
        }
        // For example "a/b c" becomes "a_b_c", and an empty key becomes "image".
        val sanitizedKey = dataKey.replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { "image" }
        // createTempFile inserts a unique part between prefix and suffix, so saving the same key
        // twice creates two files instead of overwriting.
        return File.createTempFile("svg_generation_${sanitizedKey}_", parsed.suffix, cacheDir).apply {
            FileOutputStream(this).use { output ->
                output.write(parsed.bytes)
            }
        }
    }

    /**
     * Elements that are missing or have a blank src are skipped. A decode or write failure drops
     * only that entry, so the result can be shorter than keys.
     */
    suspend fun saveSvgGenerationImages(
        context: Context,
        view: WebView,
        keys: List<String>
    ): List<SvgGenerationPreviewImage> {
        val sources = getSvgGenerationImageSources(view, keys)
        return withContext(Dispatchers.IO) {
            sources.mapNotNull { source ->
                if (!source.exists || source.src.isBlank()) {
                    return@mapNotNull null
                }
                runCatching {
                    val file = saveBase64Image(context, source.dataKey, source.src)
                    SvgGenerationPreviewImage(
                        dataKey = source.dataKey,
                        filePath = file.absolutePath,
                        srcLength = source.srcLength
                    )
                }.getOrNull()
            }
        }
    }

    /**
     * index refers to positions in the saved list, which can be shorter than keys. An out-of-range
     * index falls back to 0, so index 5 with three saved images opens the first one.
     */
    suspend fun openSvgGenerationImagePreview(
        context: Context,
        view: WebView,
        keys: List<String>,
        index: Int
    ): List<SvgGenerationPreviewImage> {
        val result = saveSvgGenerationImages(context, view, keys)
        // Only paths that are non-blank and still exist on disk are passed to the preview.
        val imageList = result.mapNotNull {
            it.filePath.takeIf { filePath -> filePath.isNotBlank() && File(filePath).exists() }
        }
        if (imageList.isNotEmpty()) {
            val initialIndex = if (index in imageList.indices) index else 0
            MainThreadUtils.runOnMainThread {
                SchemeRouter.buildRoute(context, "pribelor://image_preview_page").apply {
                    // The paths are copied into an ArrayList so the list matches a putExtra
                    // overload.
                    intent.putExtra("imageList", ArrayList(imageList))
                    intent.putExtra("initialIndex", initialIndex)
                    intent.putExtra("preview_type", "asset")
                }.open()
            }
        }
        // The full saved list is returned whether or not a preview was opened.
        return result
    }
}
