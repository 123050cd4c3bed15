/*
 * Runs one step of a fling on the main thread, posted by GestureController.postFlingUpdate. It
 * advances the controller's fling scroller, measures how far it moved since the previous step, and
 * sends that delta to the member the fling gesture currently targets. Progress lives in the shared
 * FlingGesture (lastX, lastY, currentMember), so each run continues from where the last one
 * stopped.
 */
package gesture2;

import gesturehandler.FlingGesture;

import java.util.LinkedList;

import gesture.GestureContainer;

public final class FlingUpdater implements Runnable {
  public final GestureController controller;

  public FlingUpdater(GestureController controller) {
    this.controller = controller;
  }

  // Advances the fling scroller and hands the scroll delta to the current member
  @Override
  public void run() {
    FlingGesture gesture = controller.flingGesture;
    if (gesture == null) {
      return;
    }
    LinkedList<GestureContainer> members = controller.gestureMembers;
    if (gesture.scroller.computeScrollOffset()) {
      int currX = gesture.scroller.getCurrX();
      int currY = gesture.scroller.getCurrY();
      // The delta is measured from the previous step, e.g. lastX 100 and currX 130 give deltaX 30;
      // lastX and lastY are then moved up so the next run measures from here.
      int deltaX = currX - gesture.lastX;
      int deltaY = currY - gesture.lastY;
      gesture.lastX = currX;
      gesture.lastY = currY;
      gesture.currentMember = gesture.findTargetMember(members, gesture.currentMember);
      gesture.updateTouch(null, members, 0, 0, null);
      if (gesture.activeTarget == null) {
        gesture.currentMember = null;
      }
      GestureContainer current = gesture.currentMember;
      if (current != null) {
        gesture.currentMemberId = current.getGestureArenaMemberId();
        gesture.dispatchFling(gesture.currentMember, deltaX, deltaY, null, null, null);
        if (gesture.scroller.isFinished()) {
          // Float.MIN_VALUE is passed once the scroller has finished
          gesture.dispatchFling(gesture.currentMember, Float.MIN_VALUE, Float.MIN_VALUE, null, members, null);
        }
      } else {
        // With no target left, the id is cleared and any running scroll is aborted, so the fling
        // stops moving.
        gesture.currentMemberId = 0;
        if (!gesture.scroller.isFinished()) {
          gesture.scroller.abortAnimation();
        }
      }
    }
  }
}
