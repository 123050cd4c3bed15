package com.pribelor.business.typeintent.changemodel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.h.question.proto.PB_QUESTION

/** The change-model sheet's rows (name and subtitle); a tap hands the row's model to [onPick]. */
class ChangeModelAdapter(
    private val onPick: (PB_QUESTION.SolveModel) -> Unit
) : ListAdapter<ChangeModelItem, ChangeModelAdapter.Holder>(SameModel) {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_change_model, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val model = getItem(position).model
        holder.itemView.findViewById<TextView>(R.id.tvModelName).text = model.modelName
        holder.itemView.findViewById<TextView>(R.id.tvModelSubTitle).apply {
            text = model.modelSubTitle
            visibility = if (model.modelSubTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        holder.itemView.setOnClickListener { onPick(model) }
    }

    private object SameModel : DiffUtil.ItemCallback<ChangeModelItem>() {
        override fun areItemsTheSame(oldItem: ChangeModelItem, newItem: ChangeModelItem) =
            oldItem.model.modelKey == newItem.model.modelKey

        override fun areContentsTheSame(oldItem: ChangeModelItem, newItem: ChangeModelItem) = oldItem == newItem
    }
}
