package bridgelistener

/** A native listener of a web page's bridge events, kept by event name in CommonJsbEvent.eventListeners. */
interface BridgeEventListener
