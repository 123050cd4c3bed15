package lib.basic.task.core.init

/** Base of the start-up tasks that import it: the scheduler makes one and calls [run]. */
abstract class BaseTask : Runnable
