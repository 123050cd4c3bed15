/*
 * A text view that renders LaTeX-bearing text. setLaTeXText sorts its input three ways: plain text
 * is shown as is, entity-only text is converted synchronously, and markup is parsed off the main
 * thread by TextParserHelper into a precomputed Spannable that setSpanText installs. Changes that
 * affect layout (width, padding, max height, text size) replay setLaTeXText from the stored
 * sourceText. Each run disposes the previous parse, so only the newest result lands. Detaching
 * mid-parse cancels it and flags a reparse on the next attach. Touch-downs are mapped to text
 * offsets so image spans under the finger get onTap.
 */
package com.edu.ev.latex.android

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat
import internal.latex.render.android.monitor.trace.LaTeXTelemetry
import internal.latex.render.android.text.LaTeXUtils
import internal.latex.render.android.text.imagetap.ImageTapListener
import internal.latex.render.android.text.span.ImageSpan
import internal.latex.render.android.text.span.LaTeXDrawable
import internal.latex.render.android.text.span.TextSpan
import internal.latex.render.android.text.texttap.TextTapListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LaTeXtView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs) {

    interface Listener

    /**
     * The last input given to setLaTeXText; every re-render path replays it.
     */
    private var sourceText: CharSequence? = null
    /**
     * The width from the latest onSizeChanged; 0 means not yet laid out, which blocks parsing
     * unless widthWrapMode is set.
     */
    private var lastWidth = 0
    /**
     * The handle of the in-flight parse; disposing it drops a stale result before it is shown.
     */
    private var parseDisposable: Disposable? = null
    /**
     * Created lazily by setUpointColor and passed to TextParserHelper as paramsMap.
     */
    private var extras: HashMap<String, Any>? = null
    private var imageTapEnabled = true
    /**
     * Set when a detach cancelled an unfinished parse.
     */
    private var reparseOnAttach = false

    /**
     * setSpanText hands this drawable to each ImageSpan.
     */
    var retryIconDrawable: Drawable? = null
    // Measure against the screen width and maxWidth instead of the laid-out width
    var widthWrapMode = false

    fun setEnabledImageTap(value: Boolean) {
        imageTapEnabled = value
    }

    /**
     * Enabling installs LinkMovementMethod so clickable spans receive taps; disabling removes any
     * movement method.
     */
    fun setEnabledTextTap(value: Boolean) {
        this.movementMethod = if (value) LinkMovementMethod.getInstance() else null
    }

    /**
     * The colour is only read when setLaTeXText builds a parser, so it takes effect on the next
     * parse and does not trigger one.
     */
    fun setUpointColor(color: Int) {
        if (extras == null) {
            extras = hashMapOf()
        }
        extras?.put("upoint_color", color)
    }

    /**
     * Each new TextParserHelper receives this handler, so a change affects only later parses.
     */
    var customTagParseHandler: ((String, Editable, Int, HashMap<String, String>) -> Boolean)? = null
    /**
     * Applied on the main thread to each parsed result before setSpanText; returning the argument
     * leaves the result unchanged.
     */
    var parseInterceptor: ((Spannable) -> Spannable)? = null
    /**
     * This must be set before setLaTeXText reaches the parse branch, since that branch reads it
     * and an unset lateinit throws.
     */
    lateinit var snapshotImageSizeStrategy: SnapshotImageSizeStrategy

    var imageTapListener: ImageTapListener?
        get() = null
        set(value) {}
    var textTapListener: TextTapListener?
        get() = null
        set(value) {}
    var laTeXtViewListener: LaTeXtView.Listener?
        get() = null
        set(value) {}

    /**
     * Only when image tap is enabled, a down event is mapped to a character offset, and any
     * ImageSpan at that offset gets onTap.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (imageTapEnabled && event?.action == MotionEvent.ACTION_DOWN && text is Spanned) {
            // The touch point is moved into layout coordinates by removing total padding and
            // adding scroll; for example, x 120 with left padding 20 and scrollX 0 gives 100.
            val x = event.x.toInt()
            val y = event.y.toInt()
            val x1 = x - totalPaddingLeft
            val y1 = y - totalPaddingTop
            val x2 = x1 + scrollX
            val y2 = y1 + scrollY
            val line = layout.getLineForVertical(y2)
            // The zero-length range makes getSpans return the image spans touching that single
            // offset.
            val offset = layout.getOffsetForHorizontal(line, x2.toFloat())
            (text as Spanned).getSpans(offset, offset, ImageSpan::class.java)?.forEach { it.onTap() }
        }
        // The event still goes through normal dispatch, so tapping an image does not consume it.
        return super.dispatchTouchEvent(event)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only a parse that has not finished sets reparseOnAttach; a completed one leaves the
        // shown text in place.
        if (parseDisposable?.isDisposed == false) {
            parseDisposable?.dispose()
            reparseOnAttach = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (reparseOnAttach) {
            reparseOnAttach = false
            // Replays the parse that the detach cancelled.
            sourceText?.let { setLaTeXText(it) }
        }
    }

    override fun invalidateDrawable(drawable: Drawable) {
        // LaTeX drawables invalidate the whole view rather than going through the default drawable
        // invalidation.
        if (drawable !is LaTeXDrawable) {
            super.invalidateDrawable(drawable)
        } else {
            this.invalidate()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-renders only on a real width change, since the parser's layout width comes from
        // lastWidth.
        if (lastWidth != w) {
            lastWidth = w
            sourceText?.let { setLaTeXText(it) }
        }
    }

    fun setLaTeXText(latexText: CharSequence?) {
        LaTeXTelemetry.record()

        // Cancels any running parse first so an older result cannot overwrite this one.
        parseDisposable?.dispose()

        // The input is stored before branching so later size and style changes can replay it.
        // While the width is still 0 outside widthWrapMode, the parse is skipped and onSizeChanged
        // replays this text once the width is known.
        sourceText = latexText
        when {
            // Null or empty input is set directly without parsing.
            latexText.isNullOrEmpty() -> {
                super.setText(latexText)
                return
            }
            // Text containing both angle brackets is treated as markup and falls through to the
            // parser.
            latexText.contains("<") && latexText.contains(">") -> { /*ignore*/ }
            // Entity-like text (containing & and ;) with no CharacterStyle spans is converted
            // synchronously by LaTeXUtils.convert; styled text goes to the parser instead.
            latexText.contains("&") && latexText.contains(";") -> {
                val textSpans = SpannableString(latexText).getSpans(0, latexText.length, CharacterStyle::class.java)
                if (textSpans.isEmpty()) {
                    super.setText(LaTeXUtils.convert(latexText.toString(), null))
                    return
                }
            }
            else -> {
                // Anything else is plain text and is shown without parsing.
                super.setText(latexText)
                return
            }
        }

        // 如果宽度没确定，直接返回
        if (widthWrapMode || lastWidth != 0) {
            // latex text
            val parser = TextParserHelper(
                context = context,
                textSize = textSize,
                textStyle = typeface?.style ?: Typeface.NORMAL,
                paramsMap = extras,
                defaultWidth = (if (widthWrapMode) Math.min(resources.displayMetrics.widthPixels, maxWidth) - paddingStart - paddingEnd else lastWidth - paddingStart - paddingEnd),
                canvasHeight = maxHeight - paddingTop - paddingBottom,
                null,
                customTagParseHandler = customTagParseHandler
            )
            // The parser width is lastWidth minus horizontal padding, for example 1080 − 32 − 32 =
            // 1016. In widthWrapMode it is instead the smaller of screen width and maxWidth, minus
            // the same padding.
            parser.snapshotImageSizeStrategy = snapshotImageSizeStrategy

            // Parsing and text precomputation run on the io scheduler, and the result is delivered
            // on the main thread. Each parse captures this run's parser, so settings changed later
            // need another setLaTeXText.
            parseDisposable = sourceText?.let {
                Single.just<CharSequence>(it)
                        .map { parser.parse(it) }
                        .map { PrecomputedTextCompat.create(it, this.textMetricsParamsCompat) }
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            setSpanText(parseInterceptor?.invoke(it) ?: it)
                        }, { onParseError(it) })
            }
        }
    }

    /**
     * Errors are logged and reported, and the view keeps whatever text it showed before.
     */
    private fun onParseError(error: Throwable) {
        error.printStackTrace()
        LaTeXTelemetry.reportError()
    }

    override fun setMaxHeight(maxPixels: Int) {
        // Max height feeds the parser's canvasHeight, so the stored text is re-rendered.
        super.setMaxHeight(maxPixels)
        sourceText?.let { setLaTeXText(it) }
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Padding changes the parser width, so the stored text is re-rendered.
        super.setPadding(left, top, right, bottom)
        sourceText?.let { setLaTeXText(it) }
    }

    fun setSpanText(span: Spannable) {
        LaTeXTelemetry.record()
        // ImageSpans get the retry icon, a cleared snapshot, and this view as their drawable
        // callback, so their updates reach invalidateDrawable.
        span.getSpans(0, span.length, ImageSpan::class.java).forEach {
            it.retryDrawable = retryIconDrawable
            it.drawable.callback = this
            it.snapshot = null
        }
        span.getSpans(0, span.length, TextSpan::class.java).forEach {
            // Clearing cached layouts keeps TextSpans from drawing with measurements from a
            // previous render.
            it.cachedLayout = null
        }
        super.setText(span)
    }

    override fun setTextSize(unit: Int, size: Float) {
        // Text size feeds the parser, so the stored text is re-rendered.
        super.setTextSize(unit, size)
        sourceText?.let { setLaTeXText(it) }
    }
}
