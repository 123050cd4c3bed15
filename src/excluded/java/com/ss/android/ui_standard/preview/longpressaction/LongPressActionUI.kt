package com.ss.android.ui_standard.preview.longpressaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding3.ActionItemBinding
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.ui_standard.actionsheet.ActionSheetTemplates
import com.ss.android.ui_standard.actionsheet.TemplateActionSheet
import ui.click.setOnClickBlock

object LongPressActionUI {

    const val TYPE_DEFAULT = 0

    fun showActionSheet(actions: List<LongPressActionData>, supportFragmentManager: FragmentManager) {
        // The sheet is created first so the adapter's dismiss callback can close this same
        // instance.
        val actionSheet = DismissOnConfigurationChangeTemplateActionSheet()
        val templateData = ActionSheetTemplates.ActionSheetTemplate.ContentTemplate {
            val adapter = LongPressActionAdapter { actionSheet.dismiss() }
            // The adapter and list are built each time the content lambda runs.
            LinearLayout(it).also { layout ->
                RecyclerView(it).also {
                    it.layoutManager = LinearLayoutManager(it.context)
                    it.adapter = adapter
                    layout.addView(it, LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // 12dp converted to pixels with the app context, e.g. 36px at density 3.0.
                        bottomMargin = UIUtils.dip2Px(BaseApplication.getAppContext(), 12f).toInt()
                    })
                }

                // Submitted after the RecyclerView is attached; ListAdapter diffs the list before
                // showing it.
                adapter.submitList(actions)
            }
        }
        actionSheet.templateData = templateData
        actionSheet.setCancelOnTouchOutside(true)
        actionSheet.setHeightRatio(0.6f)
        actionSheet.show(supportFragmentManager, "LongPressActionSheet")
    }


    class LongPressActionAdapter(
        val onDismiss: () -> Unit
    ) : ListAdapter<LongPressActionData, LongPressActionViewHolder>(ItemDiffCallback()) {

        override fun getItemViewType(position: Int): Int {
            // Falls back to TYPE_DEFAULT when getItem returns null.
            return getItem(position)?.viewType ?: LongPressActionData.TYPE_DEFAULT
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): LongPressActionViewHolder {
            // Both branches inflate ActionItemBinding, so every view type gets a
            // CommonLongPressActionViewHolder.
            return if (viewType == TYPE_DEFAULT) {
                val binding = ActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LongPressActionViewHolder.CommonLongPressActionViewHolder(binding)
            } else {
                val binding = ActionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LongPressActionViewHolder.CommonLongPressActionViewHolder(binding)
            }
        }

        override fun onBindViewHolder(holder: LongPressActionViewHolder, position: Int) {
            getItem(position)?.let {
                holder.bindData(it, onDismiss)
            }
        }

        class ItemDiffCallback : DiffUtil.ItemCallback<LongPressActionData>() {
            /**
             * True only when the two entries are equal; SaveImage entries rebuilt with new lambdas
             * compare unequal.
             */
            override fun areContentsTheSame(
                oldItem: LongPressActionData,
                newItem: LongPressActionData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: LongPressActionData,
                newItem: LongPressActionData
            ): Boolean {
                // Matches entries by id, so two entries both using "save_image" count as the same
                // item.
                return oldItem.id == newItem.id
            }
        }
    }

    abstract class LongPressActionViewHolder(val root: ConstraintLayout) :
        RecyclerView.ViewHolder(root) {

        abstract fun bindData(data: LongPressActionData, dismiss: () -> Unit);

        class CommonLongPressActionViewHolder(val binding: ActionItemBinding) :
            LongPressActionViewHolder(binding.root) {
            override fun bindData(
                data: LongPressActionData,
                dismiss: () -> Unit
            ) {
                (data as? LongPressActionData.SaveImage)?.let { data ->
                    binding.icon.setImageDrawable(data.leadingIcon)
                    binding.name.text = data.title
                    binding.root.setOnClickBlock {
                        // The action runs before the sheet is dismissed.
                        data.action.invoke()
                        dismiss.invoke()
                    }
                }
            }

        }
    }

    /**
     * Its content is set in code through templateData, not through arguments, so a sheet the
     * system recreates is closed in onCreate.
     */
    class DismissOnConfigurationChangeTemplateActionSheet : TemplateActionSheet() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Recreated from saved state: close the sheet instead of restoring it
            if (savedInstanceState != null) {
                ExtensionUtils.runOnUiThread({ dismiss() }, null)
            }

            super.onCreate(savedInstanceState)
        }
    }
}
