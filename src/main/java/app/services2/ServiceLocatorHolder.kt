package app.services2

object ServiceLocatorHolder {
    /** The process-wide [ServiceLocator]. */
    fun get(): ServiceLocator = ServiceLocator.Holder.instance
}
