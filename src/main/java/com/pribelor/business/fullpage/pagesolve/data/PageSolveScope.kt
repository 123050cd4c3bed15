package com.pribelor.business.fullpage.pagesolve.data

import kotlinx.coroutines.CoroutineScope

/**
 * 作用：页面解题使用的协程域。
 */
class PageSolveScope(val scope: CoroutineScope)
