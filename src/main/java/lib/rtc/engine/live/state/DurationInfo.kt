package lib.rtc.engine.live.state

/** How long the class has run, as the timer shows it ("mm:ss", or "h:mm:ss" past an hour). */
data class DurationInfo(val duration: String)
