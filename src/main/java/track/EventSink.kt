package track

/**
 * Where an event's page context comes from: a page or a handler chain that adds its parameters
 * to the events sent on its behalf (see com.welsato.common.track.TrackEventHandler).
 */
interface EventSink
