/*
 * Holds chat items in display order and mirrors them in a map keyed by message uuid, so lookups by
 * uuid avoid scanning. Each overridden add and remove updates the map along with the list, so
 * items must go through these methods to stay findable. The JudgeShowAuthor adders skip known
 * uuids and, before insertion, set each item's time label and author visibility by comparing it
 * with the item before it.
 */
package com.ss.android.business.community.model

import com.ss.android.business.community.chat.ChatItem
import com.ss.android.business.community.detail.ChatContentLeftItem
import com.ss.android.business.community.detail.ChatImageLeftItem
import com.ss.android.common.utility.utils.TimeTickHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ChatItemList : ArrayList<ChatItem>() {

    /**
     * Items without a message are never entered, and a later item with the same uuid replaces the
     * earlier entry.
     */
    private val map = HashMap<String, ChatItem>()

    /**
     * A gap of more than 5 minutes (300000 ms) after prev gives current a time label; otherwise a
     * follow-up from the same sender hides the author on left-side items. Example: prev at 10:00
     * and current at 10:04 from the same sender give no label and selected false.
     */
    private fun ajustChatContentItem(prev: ChatItem?, current: ChatItem) {
        val prevSendeAt = prev?.message?.createdAt ?: 0L
        // Items without createdAt are left untouched and keep whatever timeText and selected they
        // already had.
        val curSendeAt = current.message?.createdAt ?: return
        // With no prev the base is 0, so the first item gets a label for any realistic timestamp.
        val isToShowDivider = curSendeAt - prevSendeAt > 5 * 60 * 1000
        var isShowAuthor = true
        val time = if (isToShowDivider) {
            val idx_curSendeAt = curSendeAt
            val calendarItem = Calendar.getInstance()
            calendarItem.time = Date(idx_curSendeAt)
            val yearItem = calendarItem[Calendar.YEAR]
            val dayOfYearItem =
                calendarItem[Calendar.DAY_OF_YEAR]
            val calendarNow = Calendar.getInstance()
            calendarNow.time = Date(TimeTickHelper.currentTimeMillis())

            // A China default locale is swapped for US when formatting; any other default is used
            // as is.
            val locale = if (Locale.getDefault() == Locale.CHINA) {
                Locale.US
            } else {
                Locale.getDefault()
            }

            when {
                // Year is compared first because day-of-year alone can match across years. For
                // example, a message from last year prints yyyy.MM.dd HH:mm, and one from earlier
                // today prints only HH:mm.
                calendarNow[Calendar.YEAR] != yearItem -> {
                    SimpleDateFormat("yyyy.MM.dd HH:mm", locale).format(Date(idx_curSendeAt))
                }
                calendarNow[Calendar.DAY_OF_YEAR] != dayOfYearItem -> {
                    SimpleDateFormat("MM.dd HH:mm", locale).format(Date(idx_curSendeAt))
                }
                else -> {
                    SimpleDateFormat("HH:mm", locale).format(Date(idx_curSendeAt))
                }
            }
        } else {
            // The author can be hidden only inside the 5-minute window; a labelled item always
            // shows it.
            if (prev != null && prev.message?.senderUid == current.message?.senderUid) {
                isShowAuthor = false
            }
            null
        }

        current.timeText = time

        if (current is ChatContentLeftItem) {
            current.selected = isShowAuthor
        } else if (current is ChatImageLeftItem) {
            current.selected = isShowAuthor
        }
    }

    override fun addAll(elements: Collection<ChatItem>): Boolean {
        elements.forEach {
            it.message?.let { msg ->
                map[msg.uuid] = it
            }
        }
        return super.addAll(elements)
    }

    fun addListWithJudgeShowAuthor(elementsOrg: Collection<ChatItem>): Boolean {
        // Keeps only items with a non-empty uuid that is not already in the map.
        val elements =
            elementsOrg.filter { it.message?.uuid != null && it.message?.uuid!!.isNotEmpty() && map[it.message?.uuid!!] == null }

        // Starts from the current tail, so the first new item is judged against the last existing
        // one.
        var prev: ChatItem? = this.lastOrNull()

        elements.forEach {
            ajustChatContentItem(prev, it)
            prev = it
        }

        return addAll(elements)
    }

    fun addWithJudgeShowAuthor(element: ChatItem): Boolean {
        // Rejects only a non-empty uuid that is already present; items with a null or empty uuid
        // are still added, unlike in the list variant.
        if (element.message?.uuid != null && element.message?.uuid!!.isNotEmpty() && map[element.message?.uuid!!] != null) {
            return false
        } else {
            ajustChatContentItem(this.lastOrNull(), element)

            return add(element)
        }
    }

    override fun clear() {
        map.clear()

        super.clear()
    }

    override fun contains(element: ChatItem): Boolean {
        return super.contains(element)
    }

    fun getItemById(uuid: String): ChatItem? {
        return map[uuid]
    }

    // 根据消息id获取在列表中的位置
    fun getItemPosByMsgId(msgId: Long): Int {
        // 0 is treated as no id; otherwise a linear scan returns the first match, because return
        // exits the function from the inline lambda.
        if (msgId == 0L) {
            return -1
        }
        forEachIndexed { index, chatItem ->
            chatItem.message?.apply {
                if (this.id == msgId) {
                    return index
                }
            }
        }
        return -1
    }

    /**
     * Returns the position of the first non-local item whose message index exceeds index, or size
     * when none does. Example: indices 1, 2, 5 with index 3 give 2.
     */
    fun getLatestMessagePosByIndex(index: Long):Int {
        forEachIndexed { idx, chatItem ->
            chatItem.message?.apply {
                // 跳过本地消息
               if(this.index > index && !chatItem.isLocal) {
                   return idx
               }
            }
        }

        return this.size
    }
    override fun indexOf(element: ChatItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: ChatItem): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAll(elements: Collection<ChatItem>): Boolean {
        elements.forEach {
            it.message?.let { msg ->
                map.remove(msg.uuid)
            }
        }
        return super.removeAll(elements)
    }

    override fun removeAt(index: Int): ChatItem {
        val element = super.removeAt(index)

        element.message?.uuid?.let {
            map.remove(it)
        }

        return element
    }

    /**
     * Replaces old in place with new and carries over its time label, plus its selected flag when
     * both are the same left-item type. It goes through removeAt and add, so the map drops old's
     * uuid and gains new's. Returns false when new is null or old is not in the list.
     */
    fun swapItem(old: ChatItem?, new: ChatItem?): Boolean {
        val oldIndex = old?.let { indexOf(it) } ?: -1
        if (new != null && oldIndex >= 0) {
            new.timeText = old?.timeText
            if (new is ChatContentLeftItem) {
                if (old is ChatContentLeftItem) {
                    new.selected = old.selected
                }
            } else if (new is ChatImageLeftItem) {
                if (old is ChatImageLeftItem) {
                    new.selected = old.selected
                }
            }

            removeAt(oldIndex)
            add(oldIndex, new)
            return true
        }

        return false
    }

    override fun add(element: ChatItem): Boolean {
        element.message?.let {
            map[it.uuid] = element
        }
        return super.add(element)
    }

    override fun remove(element: ChatItem): Boolean {
        element.message?.let {
            map.remove(it.uuid)
        }
        return super.remove(element)
    }

    override fun addAll(index: Int, elements: Collection<ChatItem>): Boolean {
        elements.forEach {
            it.message?.let { msg ->
                map[msg.uuid] = it
            }
        }
        return super.addAll(index, elements)
    }

    override fun add(index: Int, element: ChatItem) {
        element.message?.let {
            map[it.uuid] = element
        }
        super.add(index, element)
    }

    fun addListWithJudgeShowAuthor(index: Int, elementsOrg: Collection<ChatItem>): Boolean {
        val elements =
            elementsOrg.filter { it.message?.uuid != null && it.message?.uuid!!.isNotEmpty() && map[it.message?.uuid!!] == null }

        // Starts with no predecessor, so the first inserted item is labelled as if nothing came
        // before it; the neighbours at index are not consulted.
        var prev: ChatItem? = null

        elements.forEach {
            ajustChatContentItem(prev, it)
            prev = it
        }

        return addAll(index, elements)
    }

}
