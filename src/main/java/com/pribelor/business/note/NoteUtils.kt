/*
 * Groups enums for the note editor's toolbars and colors. Most entries carry strings: view-type
 * keys, hex or "transparent" color values, and pairs of toolbar strings. NoteEventType carries no
 * values.
 */
package com.pribelor.business.note

object NoteUtils {
    /**
     * viewType is private, so callers read it only through getColorViewType.
     */
    enum class ColorBarViewType(private val viewType: String) {
        TextEdit("textEdit"),
        HighLight("highLight");
        fun getColorViewType(): String {
            return viewType
        }
    }

    /**
     * Highlight entries come first and text-color entries follow. HighLightColorNone holds
     * "transparent" rather than a hex value.
     */
    enum class ColorType(val colorValue: String) {
        HighLightColorNone("transparent"),
        HighLightColorLightSlateGray("#B9BBBF"),
        HighLightColorDarkOrchid("#F07894"),
        HighLightColorSandyBrown("#FFC46A"),
        HighLightColorCornflowerBlue("#738FE5"),
        HighLightColorMediumAquamarine("#52CCAF"),
        HighLightColorMediumSlateBlue("#9384DC"),

        TextColorDarkGray("#21252E"),
        TextColorMediumGray("#646A77"),
        TextColorLightSlateGray("#9CA2AC"),
        TextColorDarkOrchid("#D70033"),
        TextColorSandyBrown("#BF7B13"),
        TextColorCornflowerBlue("#2952CC"),
        TextColorMediumAquamarine("#008062"),
        TextColorMediumSlateBlue("#614DC2")
    }

    /**
     * Each entry carries two different strings. For example, TextEdit pairs "textEdit" with
     * "textSetting", so the two must not be swapped.
     */
    enum class FirstToolBarType(val toolBarType: String, val toolBarName: String) {
        Gallery("uploadImage", "image"),
        TextEdit("textEdit", "textSetting"),
        HighLight("setHighlight", "highlight"),
        OrderedList("toggleOrderedList", "orderedList"),
        BulletList("toggleBulletList", "bulletList"),
        Indent("indent", "indent"),
        OutIndent("outdent", "outdent"),
        Table("insertTable", "table")
    }

    enum class NoteEventType {
        // 未知
        Unknown,
        // 新页面展示
        OpenPageInfo,
        // 工具栏命令
        ToolbarCommand,
    }

    /**
     * Same two-string shape as FirstToolBarType, covering heading levels, inline styles and text
     * color.
     */
    enum class TextEditToolBarType(val toolBarType: String, val toolBarName: String) {
        Heading1("toggleHeading1", "heading1"),
        Heading2("toggleHeading2", "heading2"),
        Heading3("toggleHeading3", "heading3"),
        Bold("toggleBold", "bold"),
        Italic("toggleItalic", "italic"),
        Underline("toggleUnderline", "underline"),
        Strike("toggleStrike", "strike"),
        TextColor("setColor", "color")
    }
}
