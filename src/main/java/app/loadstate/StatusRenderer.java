/*
 * Renderers report their status code and draw into a view holder.
 */
package app.loadstate;

import org.jetbrains.annotations.NotNull;

public interface StatusRenderer {

   int getStatusCode();

   void render (@NotNull StatusViewHolder holderView,@NotNull String extra);
}
