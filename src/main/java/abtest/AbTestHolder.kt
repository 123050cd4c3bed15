package abtest

import oblelia.IPPLService
import oblelia.PPLServiceProxy

/** The result page's views reach the AB config through [instance]. */
object AbTestHolder {
    val instance: IPPLService
        get() = PPLServiceProxy
}
