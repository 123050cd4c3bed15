package app.init2;

/**
 * The type of a callback in the task table's stopCallbacks list; nothing adds one or reads the list.
 */
public interface AccountLoginEventBuilder {
}
