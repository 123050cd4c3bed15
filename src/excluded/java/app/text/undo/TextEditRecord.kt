/*
 * Holds one text edit (text and selection before and after, a cursor position, a time and a
 * mergeable flag) and works out its edit type once, when it is built. getDeleteType further sorts
 * Delete records by how the selection moved. The Saver turns a record into a flat list for
 * saveable state and rebuilds it by reading the same list positions back.
 */
package app.text.undo

import androidx.compose.foundation.text2.input.internal.undo.TextDeleteType
import androidx.compose.foundation.text2.input.internal.undo.TextEditType
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.TextRange

/**
 * 记录了一次TextEdit的数据，包括编辑操作前后的文本 [preText] / [postText]，光标 [cursor]，
 * 光标选择 [preSelection] / [postSelection] 和编辑操作发生的时间 [timestamp]
 */
internal class TextEditRecord(
    val cursor: Int,
    val preText: String,
    val postText: String,
    val preSelection: TextRange,
    val postSelection: TextRange,
    val timestamp: Long = System.currentTimeMillis(),
    val mergeable: Boolean = true,
) {

    /**
     * 该[TextEditRecord]代表的文本编辑操作的类型
     *
     * @see TextEditType
     */
    val type: TextEditType = when {
        // A record where both texts are empty has no edit in it, so the constructor throws rather
        // than give it a type.
        preText.isEmpty() && postText.isEmpty() -> {
            throw IllegalArgumentException("Either pre or post text must not be empty")
        }

        preText.isEmpty() && postText.isNotEmpty() -> TextEditType.Insert
        preText.isNotEmpty() && postText.isEmpty() -> TextEditType.Delete
        else -> TextEditType.Replace
    }

    /**
     * Any record that is not a Delete, or whose selection after the edit is a range, is NotByUser.
     * Example: a caret that goes from 5 to 4 gives Start, and a caret that stays at 5 gives End.
     */
    fun getDeleteType(): TextDeleteType {
        if (type != TextEditType.Delete) {
            return TextDeleteType.NotByUser
        }
        // 删除后selection不为空，不是用户所为
        if (postSelection.collapsed.not()) {
            return TextDeleteType.NotByUser
        }

        if (preSelection.collapsed) { // 修改前selection为空
            return when {
                preSelection.start > postSelection.start -> {
                    TextDeleteType.Start
                }

                else -> {
                    TextDeleteType.End
                }
            }
        }

        // 修改前后选择区起点相同且与cursor一致
        return when {
            // A range was deleted. Example: a selection of 2..6 that becomes 2..2 with cursor 2
            // gives Inner.
            preSelection.start == postSelection.start &&
                    preSelection.start == cursor -> {
                TextDeleteType.Inner
            }

            else -> {
                TextDeleteType.NotByUser
            }
        }
    }

    object Saver : androidx.compose.runtime.saveable.Saver<TextEditRecord, Any> {
        override fun SaverScope.save(
            value: TextEditRecord
        ): Any {
            // restore reads these entries by index, so their order here must match the casts
            // there.
            return listOf(
                value.cursor,
                value.preText,
                value.postText,
                value.preSelection.start,
                value.preSelection.end,
                value.postSelection.start,
                value.postSelection.end,
                value.timestamp,
            )
        }

        override fun restore(value: Any): TextEditRecord {
            // mergeable is not in the saved list, so every restored record takes the default value
            // of true.
            val list = value as List<*>
            return TextEditRecord(
                list[0] as Int,
                list[1] as String,
                list[2] as String,
                TextRange(list[3] as Int, list[4] as Int),
                TextRange(list[5] as Int, list[6] as Int),
                list[7] as Long
            )
        }
    }
}
