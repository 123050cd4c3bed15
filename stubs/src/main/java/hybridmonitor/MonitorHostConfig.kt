// Stand-in for the Lynx hybrid kit SDK (outside SDK, no registry serves it; a container that renders
// nothing here): the members the app's Lynx start-up task calls, under the names its code uses.
package hybridmonitor

/** The host that the kit's monitor reports go to. */
class MonitorHostConfig(val host: String)
