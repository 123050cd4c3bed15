package com.pribelor.business.ppl.source.uilayer.contract

//意图模式, 编辑模式跟列表模式不同页面, 事件处理也不一样
internal enum class ViewMode {
    /**
     * A when expression over this enum must handle both LIST and EDIT.
     */
    LIST, EDIT
}
