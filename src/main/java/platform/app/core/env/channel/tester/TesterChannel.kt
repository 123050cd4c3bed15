package platform.app.core.env.channel.tester

/** The build channel as a start-up task reads it once per process: whether it is a tester's build. */
object TesterChannel {
    var isChecked = false
    var isTester = false
}
