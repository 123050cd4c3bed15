package tools.config

import app.servicelocator.ServiceLocator

/**
 * Forwards every tools configuration call to the explore service that ServiceLocator finds,
 * loaded once when this object is first used.
 */
object ToolsConfigProxy : IExploreService by ServiceLocator.loadFirst(
    IExploreService::class.java,
    "com/ss/android/service/explore/IExploreService",
) {
    /** Callers also reach the object as ToolsConfigProxy.instance. */
    val instance: ToolsConfigProxy
        get() = this
}
