package zenravio

/** The process-wide service as Kotlin callers name it: every call goes to [ZenraVioServiceProxy]. */
object ZenraVioServiceImpl : ZenraVioService by ZenraVioServiceProxy.INSTANCE
