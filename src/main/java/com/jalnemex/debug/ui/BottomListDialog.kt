/*
 * Shows a titled dialog listing items, hands the tapped item to selectCallback and then dismisses
 * itself. onCreate sets the layout, then init fills the title and attaches an adapter that reads
 * dataList directly, with each row showing ItemData.name().
 */
package com.jalnemex.debug.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import com.renvenia.android.h.intelligence.R

class BottomListDialog(
    context: Context,
    val dataList: List<ItemData>,
    private val title: String,
    val selectCallback: (item:ItemData) -> Unit
) : Dialog(context) {

    /**
     * Rows need only name(), which gives the displayed text.
     */
    interface ItemData {
        fun name():String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sandbox_dialog_bottom_list)
        // Runs after setContentView because the title and list views exist only once the layout is
        // set.
        init()
    }

    override fun show() {
        super.show()
    }

    private fun init() {
        findViewById<TextView>(R.id.tv_title).text = title
        val adapter = SystemAPIAdapter()
        findViewById<ListView>(R.id.listview).adapter = adapter
    }

    inner class SystemAPIAdapter : BaseAdapter() {

        override fun getCount(): Int {
            // Reads dataList on each call, so the row count always follows the list passed in.
            return dataList.size
        }

        override fun getItem(position: Int): Any {
            return dataList[position]
        }

        override fun getItemId(position: Int): Long {
            return 1L
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view = LayoutInflater.from(context).inflate(R.layout.sandbox_item_text, null)
            val tvName = view.findViewById<TextView>(R.id.tv_text)
            val item = dataList[position]
            tvName.text = item.name()
            // The callback runs before dismiss, so it sees the dialog still open; a tap on any row
            // closes it.
            view.setOnClickListener {
                selectCallback(item)
                dismiss()
            }
            return view
        }
    }
}
