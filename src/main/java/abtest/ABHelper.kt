package abtest

import oblelia.PPLServiceProxy

/** The result page's name for [PPLServiceProxy] (its AB config). */
typealias ABHelper = PPLServiceProxy
