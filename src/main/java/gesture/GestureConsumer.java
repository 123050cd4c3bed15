/*
 * Receives a gesture's consumption with arguments and detector state changes, keyed by gesture ID.
 */
package gesture;

import com.zenlafen.react.bridge.ReadableMap;

public interface GestureConsumer {
  void consumeGesture(int nGestureID, ReadableMap args);

  void setGestureDetectorState(int nGestureID, int nState);
}
