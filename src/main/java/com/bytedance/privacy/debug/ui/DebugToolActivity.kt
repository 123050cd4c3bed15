/*
 * A debug screen that lists dispatch actions in a RecyclerView and runs the one tapped.
 * initDispatchTab rebuilds the list as four fixed entries plus an etag row and installs a
 * SimpleAdapter whose click callback switches on row position. Rows 0–2 open a URL dialog that
 * sends through the matching Utils method, row 3 writes a preference flag and then ends the
 * process, and row 4 copies the etag. The dispatch button re-runs initDispatchTab to refresh the
 * etag.
 */
package com.bytedance.privacy.debug.ui

import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.privacy.debug.ComplianceDebugTool
import com.bytedance.privacy.debug.Utils
import com.bytedance.privacy.dispatch.DispatchManager
import com.renvenia.android.h.intelligence.R

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebugToolActivity : AppCompatActivity() {

    /**
     * Indexes 0–3 must stay in this order, because initDispatchTab keeps only these four entries
     * and the click handler maps positions to actions.
     */
    private val dispatchItems = mutableListOf(
        "send OkHttp",
        "send UrlConnection",
        "send MelveRen",
        "force use boot domain and exit",
    )

    private lateinit var recyclerView: RecyclerView

    /**
     * The scope is not bound to this activity, so exitProcess(0) still runs one second later even
     * if the activity has finished.
     */
    fun delayKillProcess() {
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            exitProcess(0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_debug_tool_activity)

        recyclerView = findViewById(R.id.debug_tool_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        initDispatchTab()

        findViewById<Button>(R.id.dispatch_button).setOnClickListener {
            initDispatchTab()
        }

        findViewById<Button>(R.id.close_button).setOnClickListener{
            finish()
        }
    }

    class SimpleAdapter(
        private val items: List<String>,
        private val onItemClick: (Int, String) -> Unit
    ) : RecyclerView.Adapter<SimpleAdapter.ViewHolder>() {

        inner class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val textView = TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPadding(32, 32, 32, 32)
                textSize = 16f
                setTextColor(Color.WHITE)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setSingleLine(true)
                gravity = Gravity.CENTER_VERTICAL
                background = parent.context.getDrawable(android.R.drawable.list_selector_background)
            }
            return ViewHolder(textView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = items[position]
            // The click reports the position captured at bind time, together with that row's text.
            holder.textView.setOnClickListener {
                onItemClick(position, items[position])
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }
    }

    fun showUrlInputDialog(itemId: Int) {
        val editText = EditText(this).apply {
            inputType = InputType.TYPE_TEXT_VARIATION_URI
            setTextColor(Color.BLACK)
            setHintTextColor(Color.GRAY)
        }

        val container = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(50, 20, 50, 10)
            addView(editText)
        }

        // Item ids outside 0–2 give an empty name in the title, and confirming sends nothing.
        val networkType = when(itemId) {
            0 -> "OkHttp"
            1 -> "UrlConnection"
            2 -> "MelveRen"
            else -> ""
        }

        val builder = AlertDialog.Builder(this)
            .setTitle("send $networkType request")
            .setView(container)
            .setPositiveButton("send") { dialog, _ ->
                val url = editText.text.toString().trim()
                // A URL that is empty after trimming only shows a toast and sends nothing; the
                // dialog is dismissed in both branches.
                if (url.isEmpty()) {
                    Utils.showToast(this, "send url: $url")
                } else {
                    when(itemId) {
                        0 -> Utils.sendOkHttp(url, this)
                        1 -> Utils.sendUrlConnection(url, this)
                        2 -> Utils.sendMelveRen(url, this)
                    }
                }
                dialog.dismiss()
            }
            .setNegativeButton("cancel") { dialog, _ ->
                dialog.dismiss()
            }

        val alertDialog = builder.create()
        // Colours are set on show because the buttons are looked up only once the dialog exists;
        // no neutral button is added, so that safe call does nothing.
        alertDialog.setOnShowListener {
            alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
                ContextCompat.getColor(this, android.R.color.holo_blue_dark)
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(
                ContextCompat.getColor(this, android.R.color.holo_red_dark)
            )
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(
                ContextCompat.getColor(this, android.R.color.holo_green_dark)
            )
        }

        alertDialog.show()
    }

    private fun initDispatchTab() {
        val tncEtag = DispatchManager.getCurrentTncEtag()
        // This removes everything from index 4 on, so each call replaces the etag row rather than
        // adding another. For example, a first call on a list of size 4 clears nothing, and a
        // later call on size 5 removes one row.
        dispatchItems.subList(4, dispatchItems.size).clear()
        dispatchItems.add("etag (click to copy): $tncEtag")

        // The etag is read when the tab is built, so row 4 copies that value until the tab is
        // rebuilt.
        recyclerView.adapter = SimpleAdapter(dispatchItems) { pos, _ ->
            when(pos) {
                // Positions 0 to 2 match the item ids that showUrlInputDialog maps to OkHttp,
                // UrlConnection and MelveRen.
                0,1,2 -> showUrlInputDialog(pos)
                3 -> {
                    forceUseBootDomain()
                    delayKillProcess()
                }
                4 -> {
                    Utils.copyToClipboard(tncEtag, this)
                    Utils.showToast(this, "Had copied to clipboard!")
                }
            }
        }
    }

    fun forceUseBootDomain() {
        // If sp is null, the safe-call chain writes nothing; apply() records the change without
        // waiting for the disk write.
        ComplianceDebugTool.sp?.edit()?.putBoolean("FORCE_USE_BOOT_DOMAIN", true)?.apply()
    }
}
