/*
 * Five lifecycle states for an item; allValues returns a fresh copy of them from values().
 */
package cyvidor;

public enum ItemState {
    NOT_CREATED,
    CREATED,
    MODIFIED,
    DELETED,
    UNCHANGED;

    public static final ItemState[] allValues() {
        return values();
    }
}
