/*
 * Shows a list of DfidCheckRecord entries in a RecyclerView. Each row is inflated from
 * layout_sandbox_item_view and shows the status name, in green for CHECK_SUCCESS and red
 * otherwise. Below it, a nested RecyclerView lists the record's fields as text lines. The nested
 * list gets a new LinearLayoutManager and a new SimpleAdapter on every bind, so a recycled row
 * never keeps the lines of a previous record.
 */
package com.bytedance.privacy.debug.ui

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.privacy.debug.sandbox.DfidCheckRecord
import com.bytedance.privacy.debug.sandbox.RecordStatus
import com.renvenia.android.h.intelligence.R

class SandboxRecordAdapter(
    private var records: List<DfidCheckRecord>
) : RecyclerView.Adapter<SandboxRecordAdapter.SandboxViewHolder>() {

    override fun getItemCount(): Int = records.size

    override fun onBindViewHolder(holder: SandboxViewHolder, position: Int) {
        holder.bind(records[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SandboxViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_sandbox_item_view, parent, false)
        return SandboxViewHolder(itemView)
    }

    fun updateRecords(records: List<DfidCheckRecord>) {
        this.records = records
        // Every visible row rebinds, because no per-item diff is computed between the old and new
        // lists.
        notifyDataSetChanged()
    }

    class SandboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val recordStatus: TextView = itemView.findViewById(R.id.sandbox_record_status)
        private val recordContent: RecyclerView = itemView.findViewById(R.id.sandbox_record_content)

        fun bind(record: DfidCheckRecord) {
            recordStatus.text = record.status.name
            // Every status other than CHECK_SUCCESS is shown in red.
            val color = if (record.status == RecordStatus.CHECK_SUCCESS) Color.GREEN else Color.RED
            recordStatus.setTextColor(color)

            // 绑定recordContent数据
            recordContent.layoutManager = LinearLayoutManager(itemView.context)
            val adapter = SimpleAdapter(coverRecordContent(record))
            recordContent.adapter = adapter
        }

        // 将DfidCheckRecord转换为显示的字符串列表
        private fun coverRecordContent(record: DfidCheckRecord): List<String> {
            // The fixed lines come first: DFID, Channel and Status Code. Then comes one "key:
            // value" line per content entry, in iteration order, so a record with two content
            // entries gives five lines.
            val contentList = mutableListOf<String>()
            contentList.add("DFID: ${record.dfid}")
            contentList.add("Channel: ${record.channel.name}")
            contentList.add("Status Code: ${record.statusCode}")
            record.content.forEach { (key, value) ->
                contentList.add("$key: $value")
            }
            return contentList
        }

        /**
         * Being inner, this adapter and its holder keep a reference to the enclosing
         * SandboxViewHolder, though they use none of its members.
         */
        inner class SimpleAdapter(private val items: List<String>) : RecyclerView.Adapter<SimpleAdapter.SimpleViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
                val textView = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Padding is given in pixels, not dp, so its size on screen changes with
                    // screen density.
                    setPadding(12, 12, 12, 12)
                    textSize = 14f
                    setTextColor(android.graphics.Color.BLACK)
                    gravity = Gravity.CENTER_VERTICAL
                }
                return SimpleViewHolder(textView)
            }

            override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
                holder.textView.text = items[position]
            }

            inner class SimpleViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
        }
    }
}
