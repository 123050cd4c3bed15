/*
 * Marker interface with no members, so any event type can share this one type.
 */
package cyvidor;

public interface Event {
}
