/*
 * Interface without methods of its own, nesting an empty Listener interface.
 */
package share.dialog;

public interface ShareUiContainer {

  public static interface Listener {
  }
}
