package com.bytedance.pitaya.concurrent

import java.util.concurrent.Executor

/**
 * 需要外部提供线程池新建线程的方式
 */
interface PTYWorker : Executor {

    /**
     * 新建线程方式
     */
    fun newThread(threadName: String?, r: Runnable?): Thread?
}
