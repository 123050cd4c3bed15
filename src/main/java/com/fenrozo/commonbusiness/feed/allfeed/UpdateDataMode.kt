/*
 * Lists the ways a feed's data can be updated or removed.
 */
package com.fenrozo.commonbusiness.feed.allfeed

enum class UpdateDataMode {
    // 部分数据刷新
    PartUpdate,

    // 全量数据刷新
    FullUpdate,

    // 末尾更多
    LoadMore,

    // 末尾更多，但是页面有变更信息
    LoadMoreAndSomeChange,

    REMOVED
}
