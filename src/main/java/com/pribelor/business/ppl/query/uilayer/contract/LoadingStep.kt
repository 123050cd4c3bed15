package com.pribelor.business.ppl.query.uilayer.contract

/**
 * Entries alternate title and content; declaration order fixes each entry's ordinal.
 */
enum class LoadingStep {

    showTitle1,      // 显示标题1
    showContent1,    // 显示内容1
    showTitle2,      // 显示标题2
    showContent2,    // 显示内容2
    showTitle3       // 显示标题3
}
