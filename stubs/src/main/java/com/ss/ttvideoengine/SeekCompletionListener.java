// Stand-in for the native video engine (a renderer; no registry serves it): told when a seek has ended.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
  void onCompletion(boolean timedOut);
}
