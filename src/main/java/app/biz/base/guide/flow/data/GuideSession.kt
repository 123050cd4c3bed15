package app.biz.base.guide.flow.data

/** When the pay step of the guide began showing; price timings count from it. */
object GuideSession {
    @Volatile
    var startTime: Long = 0L
}
