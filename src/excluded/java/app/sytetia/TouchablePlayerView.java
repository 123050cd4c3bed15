/*
 * Contract for a player view that exposes tap-layer and attach-status switches along with its
 * player, plus a default method that forwards touch-down events.
 */
package app.sytetia;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import app.animaxhost.AbilityHost;

public interface TouchablePlayerView extends AbilityHost {
    
     void setEnableTapLayerEvent(boolean enabled);

     void setIgnoreAttachStatus(boolean ignore);
    
     @NonNull
     SyteTiaPlayer getPlayer();

     void requestLayout();

     void release();
    
    /**
     * Only ACTION_DOWN (action 0) reaches the player, given as view-local coordinates; null events
     * and all other actions are ignored.
     */
    default void dispatchTapDown(MotionEvent motionEvent) {
        if (motionEvent != null && motionEvent.getAction() == 0) {
            getPlayer().onTapDown(motionEvent.getX(), motionEvent.getY());
        }
    }
}
