/*
 * Holds one mutable channel setting, annotated with NameAlias "channel" and defaulting to
 * "lynx-plus-subscribe".
 */
package lynx.subscribe

import app.binding3.NameAlias

class LynxSubscribeConfig {

    @NameAlias("channel")
    var channel: String = "lynx-plus-subscribe"

}
