/*
 * Holds the gesture members, the fling gesture and the enabled flag, and forwards raw touch
 * actions to gesture handlers. dispatchTouchEvent maps the four touch action strings to handler
 * events and emits each one only when that handler's params turn it on. postFlingUpdate queues a
 * FlingUpdater on the main looper, which reads this controller's fields when it runs. Both entry
 * points first check isActive, where the global gestureDisabled flag overrides the enabled field.
 */
package gesture2;

import android.os.Handler;
import android.os.Looper;

import gesturehandler.FlingGesture;

import gesture.GestureContainer;
import gesturehandler.GestureHandler;
import gestureevent.TouchEventEmitter;
import config.GlobalFlags;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.Map;

// Manage active gesture members and dispatch touch event to them
public final class GestureController {

  /**
   * Bound to the main looper, so posted FlingUpdater runs execute on the UI thread in the order
   * they were posted.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public LinkedList<GestureContainer> gestureMembers;
  // Active members during touching
  public LinkedList<GestureContainer> activeMembers;
  public FlingGesture flingGesture;
  public GestureContainer currentMember;
  public boolean enabled;
  public Map<Integer, WeakReference<GestureContainer> > memberCache;
  public TouchEventEmitter eventEmitter;

  public void dispatchTouchEvent(String action, com.zenlafen.tasm.event.LynxTouchEvent event) {
    if (!isActive() || flingGesture == null) {
      return;
    }
    LinkedList<GestureContainer> members = activeMembers;
    // Nothing is dispatched without a current member, even though the loop below visits every
    // active member and not just the current one.
    if (currentMember == null || action == null) {
      return;
    }
    switch (action) {
      case "touchstart":
      case "touchmove":
      case "touchcancel":
      case "touchend":
        for (int i = 0; i < members.size(); i++) {
          GestureContainer member = members.get(i);
          Map<Integer, GestureHandler> handlers = member.getGestureHandlers();
          if (handlers != null) {
            for (GestureHandler handler : handlers.values()) {
              switch (action) {
                case "touchstart":
                  // Each handler's params must hold a Boolean under this key; the cast unboxes it
                  // before deciding whether to emit.
                  if ((boolean) handler.params.get("onTouchesDown")) {
                    handler.emit("onTouchesDown", handler.createEventParams(event));
                  }
                  break;
                case "touchmove":
                  if ((boolean) handler.params.get("onTouchesMove")) {
                    handler.emit("onTouchesMove", handler.createEventParams(event));
                  }
                  break;
                case "touchend":
                  if ((boolean) handler.params.get("onTouchesUp")) {
                    handler.emit("onTouchesUp", handler.createEventParams(event));
                  }
                  break;
                case "touchcancel":
                  if ((boolean) handler.params.get("onTouchesCancel")) {
                    handler.emit("onTouchesCancel", handler.createEventParams(event));
                  }
                  break;
                default:
                  break;
              }
            }
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * Returns false whenever the global flag is set, whatever the enabled field says.
   */
  public boolean isActive() {
    // gesture not available
    if (GlobalFlags.gestureDisabled) {
      return false;
    }
    return enabled;
  }

  public void postFlingUpdate() {
    if (!isActive() || flingGesture == null) {
      return;
    }
    if (mainHandler != null) {
      // Each call posts a fresh updater, and one run advances the fling by a single step, so
      // callers must post again to keep it moving.
      mainHandler.post(new FlingUpdater(this));
    }
  }
}
