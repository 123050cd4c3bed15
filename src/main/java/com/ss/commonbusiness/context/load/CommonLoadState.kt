/*
 * The states a page can be in while loading its content.
 */
package com.ss.commonbusiness.context.load

/**
 * @Description 页面加载状态
 */
enum class CommonLoadState {
    Loading, NetworkError, Error, Empty, Content
}
