package app.network.event

/** An event of the helios network pipeline, handed to each registered event handler. */
interface NetworkEvent
