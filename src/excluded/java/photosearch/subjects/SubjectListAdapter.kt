/*
 * Lists subjects between a leading and a trailing spacer item, so an item's adapter position is
 * its list index plus one. updateSpacing sizes the spacers from the measured first and last
 * display names. Binding styles each subject by selectedIndex, may start a gradient hint that
 * TipDismissRunnable ends, shows a label for one item kind, and attaches a SubjectClickListener.
 * SubjectTextUtils resolves display names from the shared cache, string resources, or the item's
 * name.
 */
package photosearch.subjects

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.ss.android.business.takephoto.utils.isGeometryGuideEnabled
import com.ss.android.common.utility.extension.isVisible
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.infrastructure.storage.CommonSP
import labelconfig.SubjectLabelConfigHelper

class SubjectListAdapter(val items: List<SubjectItem>, initWidth: Int, val parentView: ViewGroup) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Shared by all adapters; getDisplayName checks it by starlingKey before looking up
         * resources.
         */
        val resourceCache = mutableMapOf<String, String>() // 资源id => 翻译
    }

    /**
     * Read by SubjectClickListener; clicks do nothing while it is null.
     */
    var host: SelectionHolder? = null
    var leadingSpace: Int = 0
    var trailingSpace: Int = 0
    /**
     * The width the spacers were last computed for, so repeated calls with the same width are
     * skipped.
     */
    var lastWidth: Int = 0
    /**
     * Must be true for the gradient hint to be started on any bound item.
     */
    var hintPending = false
    /**
     * Run at most once by TipDismissRunnable, which then clears it.
     */
    var dismissCallback: Runnable? = null
    /**
     * Compared against adapter positions, which include the leading spacer; -1 matches no
     * position, so every subject is dimmed.
     */
    var selectedIndex: Int = -1

    init {
        updateSpacing(initWidth)
    }

    // 前后各加上一个空位，方便选中第一个、最后一个居中显示
    override fun getItemCount(): Int = items.size + 2

    /**
     * With 3 items, position 0 is type 0, position 4 is type 2, and positions 1–3 are type 1; with
     * no items, position 1 becomes the trailing spacer.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            items.size + 1 -> 2
            else -> 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                LeadingSpaceViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.photosearch_subject_list_space_item,
                        parent,
                        false
                    )
                )
            }

            2 -> {
                TrailingSpaceViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.photosearch_subject_list_space_item,
                        parent,
                        false
                    )
                )
            }

            else -> SubjectViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.photosearch_subject_list_select_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Spacer widths are applied on every bind, so a rebind after updateSpacing picks up new
     * values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LeadingSpaceViewHolder -> holder.itemView.updateLayoutParams {
                width = leadingSpace
            }

            is TrailingSpaceViewHolder -> holder.itemView.updateLayoutParams {
                width = trailingSpace
            }

            is SubjectViewHolder -> {
                // 减去前后两个空位
                val subjectItem = items[position - 1]
                // selectedIndex holds an adapter position, so it is compared with position rather
                // than the list index.
                val selected = position == selectedIndex
                holder.contentView.text = SubjectTextUtils.getDisplayName(
                    holder.contentView.context, subjectItem
                ) // 根据key的名字寻找国际化的名字
                holder.contentView.setTextStyle(if (selected) TextStyle.H5_bold else TextStyle.H5_semi_bold)
                holder.contentView.alpha = if (selected) 1f else 0.5f// 选中高亮，没有选中半透明
                // 是否需要添加渐变框
                if (hintPending && !CommonSP.isShowGeometryGuideGradiant && subjectItem.isGeometryGuideEnabled() && !selected) {
                    holder.contentView.alpha = 1f// 渐变框的时候不要半透
                    holder.contentView.delegate.setGradientEnabled(true)
                    holder.contentView.delegate.animateGradient(
                        invoked = TipDismissRunnable(holder, this)
                    )
                } else {
                    holder.contentView.delegate.setGradientEnabled(false)
                }
                //show label 逻辑
                if (subjectItem.itemEnumKey == 19) {
                    // Only the first label is considered; with no label, the label view keeps its
                    // current visibility.
                    val labelCanShow = subjectItem.labels?.firstOrNull()
                    if (labelCanShow != null) {
                        if (labelCanShow.canShow && SubjectLabelConfigHelper.canShowLabel()) {
                            holder.labelView.text = labelCanShow.labelContent
                            holder.labelView.setVisible()
                        } else {
                            holder.labelView.setGone()
                        }
                    }
                    // Selecting an item whose label is showing hides the label and records through
                    // SubjectLabelConfigHelper that it was shown.
                    if (selected && holder.labelView.isVisible()) {
                        //当前选中 隐藏小红点
                        holder.labelView.setGone()
                        //标识这个label已经显示过
                        SubjectLabelConfigHelper.setLabelHasShown()
                    }
                } else {
                    //隐藏小红点
                    holder.labelView.setGone()
                }
                // A new listener is set on each bind, capturing this bind's adapter position.
                holder.itemView.setOnClickListener(SubjectClickListener(this, position))
            }
        }
    }

    /**
     * Returns true only when the width is positive and differs from lastWidth. Division binds
     * first, so each spacer is viewWidth minus half the name width: 1080 and a 200-pixel name give
     * 980. With no items, the empty display name is measured.
     */
    fun updateSpacing(viewWidth: Int): Boolean {
        if (viewWidth <= 0 || lastWidth == viewWidth) return false// 首次初始化、视图没变化都不能重设
        lastWidth = viewWidth
        leadingSpace =
            viewWidth - SubjectTextUtils.measureTextWidth(
                SubjectTextUtils.getDisplayName(parentView.context, items.firstOrNull()),
                parentView
            ) / 2// 首尾中同学
        trailingSpace = viewWidth - SubjectTextUtils.measureTextWidth(
            SubjectTextUtils.getDisplayName(parentView.context, items.lastOrNull()),
            parentView
        ) / 2
        return true
    }

    object SubjectTextUtils {
        // 测量字符串真实的宽度
        fun measureTextWidth(text: String, rootView: ViewGroup): Int {
            // A fresh item layout is inflated for each measurement, and it is not attached to
            // rootView.
            val inflatedView =
                LayoutInflater.from(rootView.context).inflate(
                    R.layout.photosearch_subject_list_select_item,
                    rootView,
                    false
                )
            inflatedView.findViewById<TextView>(R.id.content).text = text
            // 尝试测量
            inflatedView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // With UNSPECIFIED specs this is the layout's natural width for the text, including
            // its own padding.
            return inflatedView.measuredWidth
        }

        /**
         * Checks in order: a missing or blank key gives "", then the cache, then a string resource
         * named by the key in the app package, then the item's name or "".
         */
        @SuppressLint("DiscouragedApi")
        fun getDisplayName(context: Context, item: SubjectItem?): String {
            val starlingKey = item?.starlingKey ?: return ""
            if (starlingKey.isBlank()) {
                return ""
            }
            // A cached key returns its stored value without touching resources.
            if (resourceCache.containsKey(starlingKey)) return resourceCache[starlingKey] ?: ""
            val resources = context.resources
            val resId = resources.getIdentifier(
                starlingKey, "string", context.packageName
            )
            // getIdentifier returns 0 when no such resource exists, which falls back to the item's
            // name.
            return if (resId > 0) resources.getString(resId) else item.name ?: ""
        }
    }

    inner class SubjectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A GTextView, whose delegate drives the gradient hint.
         */
        val contentView = itemView.findViewById<GTextView>(R.id.content)
        val labelView = itemView.findViewById<GTextView>(R.id.tvLabel)
    }

    /**
     * Has no content; only its width is set, to leadingSpace.
     */
    inner class LeadingSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class TrailingSpaceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
