/*
 * A panel of selectable rating reasons with a submit button. loadOptions fills the RecyclerView
 * once, using a grid or list adapter chosen by category, and the adapter's selection callback
 * enables submit. updateVisibility stores the polarity, can expand the panel or its list with a
 * height animation, and resets whether submit is enabled. setSubmitHandler passes the caller the
 * option pairs whose labels are selected, or an empty list when positive. All three read the
 * shared positive field at the moment they run, so the value from the latest updateVisibility call
 * decides both the submit state and what a click sends.
 */
package com.ss.android.business.flutter.solution.chat.widget.rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ui_standard.textview.FlatButton
import e.q.a.f.hide
import e.q.a.f.isVisible
import e.q.a.f.setClickListener
import e.q.a.f.show
import e.q.a.g.j.IdRes
import e.q.a.g.j.j.a.t.GridRateOptionAdapter
import e.q.a.g.j.j.a.t.ListRateOptionAdapter
import e.q.a.g.j.j.a.t.RateOptionAdapter
import e.q.a.g.j.j.a.t.RateOptions
import e.q.a.h.f.l.CubicBezierInterpolator
import e.q.a.t.p.HeightAnimation
import e.q.a.t.p.MeasuredHeightAnimation

class RateOptionView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null until loadOptions runs; until then submit treats the selection as empty.
     */
    var adapter: RateOptionAdapter<*>? = null
    /**
     * When true, submit is enabled whatever is selected, and a click sends an empty list.
     */
    var positive = false
    /**
     * Options load only once per view; later calls with another category or polarity are ignored.
     */
    private var optionsLoaded = false
    /**
     * Full list from the one load; submit maps selected labels back to these pairs.
     */
    private var options = listOf<Pair<Int, String>>()

    fun setSubmitText(stringRes: Int) {
        findViewById<FlatButton>(IdRes.rating_submit)?.setText(stringRes)
    }

    fun setSubmitHandler(handler: (View, List<Pair<Int, String>>) -> Unit) {
        findViewById<FlatButton>(IdRes.rating_submit)?.setClickListener {
            if (positive) {
                handler(it, emptyList())
            } else {
                val selectOptions = adapter?.selectedValues().orEmpty()
                // Matching is by label, e.g. a selection of ["Slow"] against
                // [(1,"Slow"),(2,"Wrong")] sends [(1,"Slow")]; two pairs sharing a label would
                // both be sent.
                val opts = options.filter {
                    it.second in selectOptions
                }
                handler(it, opts)
            }
        }
    }

    fun loadOptions(category: Int, positive: Boolean) {
        if (optionsLoaded) return
        val options = RateOptions.optionsFor(category, positive)
        optionsLoaded = true
        this.options = options
        val factory: (List<String>, (Boolean) -> Unit) -> RateOptionAdapter<*> =
            if (category == 2) ::GridRateOptionAdapter else ::ListRateOptionAdapter
        adapter = factory(
            options.map { it.second }
        ) {
            // this.positive is read when the callback fires, so a later updateVisibility changes
            // the result; the callback's value alone enables submit only for a negative rating.
            findViewById<FlatButton>(IdRes.rating_submit)?.isEnabled = it || this.positive
        }
        val ratingOptions = findViewById<RecyclerView>(IdRes.rating_option)
        // If the list is absent, the adapter is kept for submit but never shown.
        if (ratingOptions != null) {
            adapter?.notifyDataSetChanged()
            ratingOptions.adapter = adapter
        }
    }

    fun updateVisibility(positive: Boolean, useAnim: Boolean) {
        this.positive = positive

        // Without useAnim no visibility changes; only positive and the submit state are updated.
        if (useAnim) {
            when {
                positive -> {
                    if (!isVisible()) {
                        // The list is shown before measuring, so the target height includes it.
                        findViewById<RecyclerView>(IdRes.rating_option)?.show()
                        // Requires the view to have a parent; the cast fails when parent is null.
                        val parentView = parent as android.view.View
                        // Width is fixed to the parent's and height is left unspecified, so
                        // measuredHeight is the full height of the content.
                        measure(
                                android.view.View.MeasureSpec.makeMeasureSpec(
                                        parentView.width,
                                        android.view.View.MeasureSpec.EXACTLY
                                ),
                                android.view.View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        android.view.View.MeasureSpec.UNSPECIFIED
                                )
                        )
                        val targetHeight = measuredHeight

                        // Collapse to 1px before expanding to the measured height.
                        layoutParams.height = 1
                        visibility = android.view.View.VISIBLE

                        // Animates from the 1px start over 200 ms.
                        HeightAnimation(
                            this,
                            targetHeight
                        ).apply {
                            interpolator = CubicBezierInterpolator(0.5f, 0f, 1f, 1f)
                            duration = 200L
                        }.let(this::startAnimation)
                    } else {
                        findViewById<RecyclerView>(IdRes.rating_option)?.run {
                            // Inside run, findViewById is called on the list itself and matches it
                            // by its own id; only an already visible list is animated, using its
                            // current measured height.
                            if (isVisible()) {
                                val targetHeight =
                                    findViewById<RecyclerView>(IdRes.rating_option).measuredHeight
                                MeasuredHeightAnimation(
                                    findViewById<RecyclerView>(IdRes.rating_option),
                                    targetHeight
                                ).apply {
                                    interpolator = CubicBezierInterpolator(0.5f, 0f, 1f, 1f)
                                    duration = 200L
                                }.let(findViewById<RecyclerView>(IdRes.rating_option)::startAnimation)
                            }
                        }
                    }
                }
                else -> {
                    // Same expand as the positive branch, and the options list is shown
                    // afterwards.
                    if (!isVisible()) {
                        // Unlike the positive branch, the list keeps its current visibility while
                        // the panel is measured.
                        val parentView = parent as android.view.View
                        measure(
                                android.view.View.MeasureSpec.makeMeasureSpec(
                                        parentView.width,
                                        android.view.View.MeasureSpec.EXACTLY
                                ),
                                android.view.View.MeasureSpec.makeMeasureSpec(
                                        0,
                                        android.view.View.MeasureSpec.UNSPECIFIED
                                )
                        )
                        val targetHeight = measuredHeight

                        // Collapse to 1px before expanding to the measured height.
                        layoutParams.height = 1
                        visibility = android.view.View.VISIBLE

                        HeightAnimation(
                            this,
                            targetHeight
                        ).apply {
                            interpolator = CubicBezierInterpolator(0.5f, 0f, 1f, 1f)
                            duration = 200L
                        }.let(this::startAnimation)
                    } else {
                        findViewById<RecyclerView>(IdRes.rating_option)?.run {
                            // Only a hidden list is expanded; inside run, measure, parent,
                            // layoutParams and visibility all refer to the list, so its width
                            // follows the list's own parent.
                            if (!isVisible()) {
                                measure(
                                        android.view.View.MeasureSpec.makeMeasureSpec(
                                                (parent as android.view.View).width,
                                                android.view.View.MeasureSpec.EXACTLY
                                        ),
                                        android.view.View.MeasureSpec.makeMeasureSpec(
                                                0,
                                                android.view.View.MeasureSpec.UNSPECIFIED
                                        )
                                )
                                val targetHeight = measuredHeight

                                // Collapse to 1px before expanding to the measured height.
                                layoutParams.height = 1
                                visibility = android.view.View.VISIBLE

                                HeightAnimation(
                                        this,
                                        targetHeight
                                ).apply {
                                    interpolator = CubicBezierInterpolator(0.5f, 0f, 1f, 1f)
                                    duration = 200L
                                }.let(this::startAnimation)
                            }
                        }
                    }

                    // A negative rating always ends with the options list shown, after any
                    // animation started above.
                    findViewById<RecyclerView>(IdRes.rating_option)?.show()
                }
            }
        }

        // Runs whether or not useAnim is set: positive gives true, negative with nothing selected
        // gives false, and negative with one selection gives true.
        findViewById<FlatButton>(IdRes.rating_submit)?.isEnabled =
            positive || adapter?.selectedValues().orEmpty().isNotEmpty()
    }
}
