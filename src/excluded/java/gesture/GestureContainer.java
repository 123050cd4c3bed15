/*
 * Interface for a gesture-capable container: it reports scroll direction, position, border state
 * and arena identity, exposes gesture handlers and detectors keyed by integer, and receives scroll
 * deltas, status changes and invalidation.
 */
package gesture;

import gesturedetector.GestureDetector;
import gesturehandler.GestureHandler;

import java.util.Map;

public interface GestureContainer {
  int getScrollContainerDirection();

  void onGestureScrollBy(float nDeltaX, float nDeltaY);

  boolean isAtBorder(boolean bIsLeftOrTop);

  Map<Integer, GestureHandler> getGestureHandlers();

  boolean canConsumeGesture(float nDeltaX, float nDeltaY);

  Map<Integer, GestureDetector> getGestureDetectorMap();

  void onPlatformGestureStatusChanged(int nGestureStatus);

  int getMemberScrollX();

  int getMemberScrollY();

  int getSign();

  int getGestureArenaMemberId();

  void onInvalidate();
}
