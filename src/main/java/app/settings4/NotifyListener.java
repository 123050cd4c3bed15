/*
 * Callback for settings changes; notifyListeners passes the module name and code 1000.
 */
package app.settings4;

public interface NotifyListener {
    void onNotify(String module, int code);
}
