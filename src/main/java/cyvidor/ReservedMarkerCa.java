/*
 * Empty final class that declares no fields, methods or constructors.
 */
package cyvidor;

public final class ReservedMarkerCa {
}
