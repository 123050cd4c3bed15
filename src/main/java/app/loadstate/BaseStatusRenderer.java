/*
 * A base renderer whose defaults are priority -1 and cancelable, leaving the status code and
 * rendering to subclasses.
 */
package app.loadstate;

public abstract class BaseStatusRenderer implements StatusRenderer {
   public int getPriority() {
      return -1;
   }

   public boolean isCancelable() {
      return true;
   }
}
