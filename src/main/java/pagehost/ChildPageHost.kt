package pagehost

/** A parent page told when its child page starts or ends showing. */
interface ChildPageHost {
    fun onChildPageStart()

    fun onChildPageEnd()
}
