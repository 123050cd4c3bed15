/*
 * Mutable record describing one sensitive binder event, reported under the tag "BinderEvent". Most
 * fields are vars that start out empty and are filled after construction. type is fixed, subType
 * defaults to "Sharing", and occurTime is taken from the wall clock when the object is created.
 * equals and hashCode cover every field, including the mutable ones.
 */
package app.binder2

import guard.Event

class BinderEvent : Event {
    /**
     * A nested class with no members.
     */
    class BinderEventEmpty

    override fun getTag(): String {
        return "BinderEvent"
    }

    val type: String = "SensitiveBinderException"
    var subType: String = "Sharing"
    var name: String = ""
    var currentPage: String = ""
    var pageStack: String = ""
    var threadName: String = ""
    /**
     * Set at construction, so two events built in different milliseconds never compare equal, even
     * when every other field matches.
     */
    val occurTime: Long = System.currentTimeMillis()
    var callStack: String = ""
    var userRegion: String = ""
    var target: String = ""
    var data: String = ""
    /**
     * A mutable set that equals and hashCode compare by content.
     */
    val monitorScene: MutableSet<String> = mutableSetOf()
    var permissionType: String = ""
    /**
     * Defaults to false and is part of equality like every other field.
     */
    var needReport = false

    /**
     * Every property is compared by value, so equality between two events changes as their vars
     * are set.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BinderEvent) return false

        if (type != other.type) return false
        if (subType != other.subType) return false
        if (name != other.name) return false
        if (currentPage != other.currentPage) return false
        if (pageStack != other.pageStack) return false
        if (threadName != other.threadName) return false
        if (occurTime != other.occurTime) return false
        if (callStack != other.callStack) return false
        if (userRegion != other.userRegion) return false
        if (target != other.target) return false
        if (data != other.data) return false
        if (monitorScene != other.monitorScene) return false
        if (permissionType != other.permissionType) return false
        if (needReport != other.needReport) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier over the same fields as equals, so changing a field after
     * adding the event to a hash-based set or map leaves it under a stale hash.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + subType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + currentPage.hashCode()
        result = 31 * result + pageStack.hashCode()
        result = 31 * result + threadName.hashCode()
        result = 31 * result + occurTime.hashCode()
        result = 31 * result + callStack.hashCode()
        result = 31 * result + userRegion.hashCode()
        result = 31 * result + target.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + monitorScene.hashCode()
        result = 31 * result + permissionType.hashCode()
        result = 31 * result + (if (needReport) 1 else 0)
        return result
    }

    /**
     * The output contains callStack and data in full, so it can be long.
     */
    override fun toString(): String {
        return "BinderEvent(type=$type, subType=$subType, name=$name, currentPage=$currentPage, pageStack=$pageStack, threadName=$threadName, occurTime=$occurTime, callStack=$callStack, userRegion=$userRegion, target=$target, data=$data, monitorScene=$monitorScene, permissionType=$permissionType, needReport=$needReport)"
    }
}
