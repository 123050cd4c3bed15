/*
 * Supplies LynxSettings on request and receives a notification on release.
 */
package miratia;

public interface LynxCallback {

  LynxSettings getSettings();
  void onRelease();

}
