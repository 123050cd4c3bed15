package common.tutor.live.window.floating

/**
 * The tutor session's floating window and its content: while matching it shows the search state,
 * once the class runs the room with its timer.
 */
interface ITutorFloat {
    fun setDuration(duration: String) {}

    fun showSearch() {}

    fun showRoom() {}

    fun hasRoomContainer(): Boolean = false
}
