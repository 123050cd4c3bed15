/*
 * Shows report reasons as single-choice rows in a RecyclerView and steps a submit button through
 * several states. The inner adapter keeps one selected index. It calls back whether anything is
 * selected, which enables submit, and whether the chosen text matches the intellectual-property
 * reason string, which switches to an email flow. Without email, a tap starts the loading
 * animation and hands the selection to the host, which then calls resetSubmit or showReportDone.
 * With email, the first tap swaps the list for the email description and the second calls the
 * email and done listeners.
 */
package com.ss.android.business.community.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.view.click
import com.ss.android.common.utility.view.gone
import com.ss.android.common.utility.view.hide
import com.ss.android.common.utility.view.show
import com.ss.android.ui_standard.animate.CommonLoadingLottieView
import com.ss.android.ui_standard.textview.FlatButton

/**
 * Description: 举报理由列表
 */
class ReportReasonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val submitButton: FlatButton by lazy { findViewById<FlatButton>(R.id.report_submit) }
    private val loadingBtn: CommonLoadingLottieView by lazy { findViewById<CommonLoadingLottieView>(R.id.loading) }
    private val reportSuccessContainer by lazy { findViewById<View>(R.id.report_success_container) }
    private val reportListView by lazy { findViewById<RecyclerView>(R.id.report_list_view) }
    private val reportTitleView by lazy { findViewById<TextView>(R.id.report_title) }
    private val emailDescribe by lazy { findViewById<LinearLayout>(R.id.email_describe) }

    /**
     * Passed by reference to the adapter, so setReportReasons refills it in place and the adapter
     * reads the new rows.
     */
    private val reportReasons = mutableListOf<Pair<Long, String>>()
    private var adapter: ReportAdapter? = null
    private var submitClickListener: (List<Pair<Long, String>>) -> Unit = {}
    private var emailClickListener: () -> Unit = {}
    private var doneClickListener: () -> Unit = {}

    /**
     * Set through the adapter's second callback on every selection change; true only when the
     * chosen text equals the intellectual-property string.
     */
    private var sendEmail = false

    /**
     * Set only by showReportDone; after that, a non-email tap calls the done listener instead of
     * submitting again.
     */
    private var reportDone = false

    override fun onFinishInflate() {
        super.onFinishInflate()
        reportListView.layoutManager = LinearLayoutManager(reportListView.context)
        adapter = ReportAdapter(reportReasons, {
            submitButton.isEnabled = it
        }) {
            sendEmail = it
        }
        reportListView.adapter = adapter
        // Stays disabled until the adapter reports a selection.
        submitButton.isEnabled = false
        submitButton.setOnClickListener {
            if (sendEmail) {
                // The email description's visibility marks the step: a GONE description means
                // first tap, otherwise second tap.
                if (emailDescribe.visibility == GONE) {
                    showEmailView()
                } else {
                    emailClickListener()
                    doneClickListener()
                }
            } else {
                // Ignores taps while loading runs, so one report is not submitted twice.
                if (loadingBtn.isAnimating) {
                    return@setOnClickListener
                }
                if (reportDone) {
                    doneClickListener()
                } else {
                    loadingBtn.playAnimation()
                    loadingBtn.show()
                    // The label is cleared so the loading animation shows alone; resetSubmit and
                    // showReportDone put text back.
                    submitButton.text = ""
                    // Hands over a list of zero or one pair; it is empty when nothing is selected
                    // or the adapter is null.
                    submitClickListener(adapter?.selectedReason() ?: emptyList())
                }
            }
        }
    }

    fun setDoneClickListener(listener: () -> Unit) {
        this.doneClickListener = listener
    }

    fun setEmailClickListener(listener: () -> Unit) {
        this.emailClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setReportReasons(reasons: List<Pair<Long, String>>) {
        reportReasons.clear()
        reportReasons.addAll(reasons)
        reportListView.show(reasons.isNotEmpty())
        adapter?.notifyDataSetChanged()
    }

    fun setSubmitClickListener(listener: (List<Pair<Long, String>>) -> Unit) {
        this.submitClickListener = listener
    }

    fun isReasonsEmpty() = reportReasons.isEmpty()

    //重置按钮
    fun resetSubmit() {
        loadingBtn.cancelAnimation()
        loadingBtn.hide()
        submitButton.setText(R.string.flutter_submit)
    }

    /**
     * Final state: success container shown, list removed, and later non-email taps go to the done
     * listener.
     */
    fun showReportDone() {
        loadingBtn.cancelAnimation()
        loadingBtn.hide()
        submitButton.setText(R.string.flutter_done)
        reportSuccessContainer.show()
        reportListView.gone()
        reportTitleView.setText(R.string.community_report)
        reportDone = true
    }

    /**
     * Submit stays enabled, so the next tap reaches the email-and-done branch.
     */
    private fun showEmailView() {
        reportTitleView.setText(R.string.community_report)
        reportListView.visibility = View.GONE
        emailDescribe.visibility = View.VISIBLE
    }

    class ReportAdapter(
        val data: List<Pair<Long, String>>,
        val onSelectionChanged: (Boolean) -> Unit,
        val isSendEmail: (Boolean) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * A value of -1 means no selection; it only changes in checkedListener.
         */
        private var selectedIndex = -1

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as ReportViewHolder
            val reason = data[position]
            vh.text.text = reason.second
            // Clears the listener before setting the checked state, so binding a recycled row does
            // not run selection logic.
            vh.checkBox.setOnCheckedChangeListener(null)
            val selected = selectedIndex == position
            vh.checkBox.isChecked = selected
            // Disables the selected row so it cannot be unchecked, which makes the rows act as
            // radio buttons.
            vh.checkBox.isEnabled = !selected
            vh.checkBox.setButtonDrawable(if (selected) R.drawable.feedback_option_radio_btn_checked else R.drawable.feedback_option_radio_btn_normal)
            // The tag lets one shared listener find the row with indexOf; equal pairs resolve to
            // the first match.
            vh.checkBox.tag = reason
            vh.checkBox.setOnCheckedChangeListener(checkedListener)
        }

        private val checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, _ ->
            val reason = buttonView.tag as? Pair<Long, String>
            if (reason != null) {
                val index = data.indexOf(reason)
                val reasonText = reason.second
                // Detached here; the rebind from notifyItemChanged attaches it again.
                buttonView.setOnCheckedChangeListener(null)
                if (index != selectedIndex) {
                    val temp = selectedIndex
                    selectedIndex = index
                    // Example: tapping row 2 while row 0 is selected sets index 2 and rebinds rows
                    // 0 and 2.
                    notifyItemChanged(temp)
                    notifyItemChanged(index)
                    onSelectionChanged(selectedIndex != -1)
                    // Email mode depends on the displayed text matching the resource string from
                    // the top activity.
                    isSendEmail(reasonText == ActivityStack.getTopActivity().resources.getString(R.string.community_report_intellectual))
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.community_report_item_layout, parent, false)
            val vh = ReportViewHolder(itemView)
            // A row tap only checks an unchecked box; that change fires checkedListener.
            vh.itemView.click {
                if (!vh.checkBox.isChecked) {
                    vh.checkBox.isChecked = !vh.checkBox.isChecked
                }
            }
            return vh
        }

        /**
         * The bounds check returns an empty list if the index is unset or past the current data
         * size.
         */
        fun selectedReason() = data.let {
            if (selectedIndex >= 0 && selectedIndex < it.size) {
                mutableListOf(data[selectedIndex])
            } else {
                mutableListOf()
            }
        }
    }

    class ReportViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = view.findViewById(R.id.report_item_check)
        val text: TextView = view.findViewById(R.id.report_item_text)
    }
}
