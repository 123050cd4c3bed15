package com.fenrozo.common.popqueue.base

/**
 * Pop Task 接口
 */
interface IPopTask {

    /**
     * popTask的唯一key
     */
    var key: String

    /**
     * popTask的优先级
     */
    var priority: Int

    /**
     * 校验是否可以执行当前任务
     * @param shownTasks 正在被调度展示的弹窗
     * @return true 可以 false 不可以
     */
    fun canShow(trigger: String, shownTasks: List<String>): Boolean

    /**
     * 是否重复
     */
    fun repeat(): Boolean

    /**
     * 用于绑定Pop的显示代码
     *
     * @param popupTaskCallback 弹窗被处理后的回调
     *        第一个参数是当前弹窗Task，第二个Boolean参数用于表示是否展示该Task对应的弹窗
     */
    fun show(popupTaskCallback: (task: IPopTask, allowShowPop: Boolean) -> Unit)

    /**
     * 不再调度了
     */
    fun removed()
}
