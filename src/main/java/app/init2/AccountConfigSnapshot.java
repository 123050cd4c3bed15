package app.init2;

/**
 * The type of a callback in the task table's startCallbacks list; nothing adds one or reads the list.
 */
public interface AccountConfigSnapshot {
}
