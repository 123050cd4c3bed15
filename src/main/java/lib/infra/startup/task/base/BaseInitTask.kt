package lib.infra.startup.task.base

/** Base of the start-up tasks that import it: the scheduler makes one and calls [run]. */
abstract class BaseInitTask : Runnable
