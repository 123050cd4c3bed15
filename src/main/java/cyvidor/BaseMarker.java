/*
 * An empty public class with no members; unlike many peers it is not final, so it can be
 * subclassed.
 */
package cyvidor;

public class BaseMarker {
}
