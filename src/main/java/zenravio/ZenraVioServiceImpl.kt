package zenravio

/** The process-wide service as Kotlin callers name it: every call goes to [ZenraVioServiceImpl2]. */
object ZenraVioServiceImpl : ZenraVioService by ZenraVioServiceImpl2.INSTANCE
