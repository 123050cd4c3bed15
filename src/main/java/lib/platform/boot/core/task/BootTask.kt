package lib.platform.boot.core.task

/** Base of the start-up tasks that import it: the scheduler makes one and calls [run]. */
abstract class BootTask : Runnable
