/*
 * Singleton that moves work between threads. runOnMain sends work to a main-looper handler ahead
 * of queued messages, and runOnMsg posts to a background HandlerThread created by init. The
 * waitRunOn methods block the caller on a one-count latch until the target looper has run the
 * work, through RunnableMessageCallback or CallableMessageCallback.
 */
package com.ss.android.ugc.aweme.player.sdk.v3;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import player.handler.PlayerMessageHandler;

public enum PlayerMsgDispatcher {
  INS;

  private final android.os.Handler mainHandler;
  private android.os.Handler msgHandler;

  PlayerMsgDispatcher() {
    mainHandler = new PlayerMessageHandler(android.os.Looper.getMainLooper());
  }

  public void init() {
    // Returns at once after the first call. runOnMsg needs init to have run, because msgHandler
    // stays null until then.
    if (msgHandler != null) return;
    final var ob = (Number) com.ss.android.ugc.playerkit.exp.PlayerSettingCenter.playerMsgDispatcherThreadPriority.getValue();
    final var priority = ob.intValue();
    final var thread = new android.os.HandlerThread("player_msg_dispatcher", priority);
    thread.start();
    if (msgHandler == null) msgHandler = new PlayerMessageHandler(thread.getLooper());
  }

  public void runOnMain(@NonNull Runnable runnable) {
    final var builder = new RunnableHolder.RunnableHolderBuilder();
    builder.runnable = runnable;
    final var message = Message.obtain();
    // The Runnable travels as a RunnableHolder in message.obj and is placed ahead of every queued
    // message.
    message.obj = new RunnableHolder(builder.runnable);
    mainHandler.sendMessageAtFrontOfQueue(message);
  }

  public void runOnMsg(@NonNull Runnable runnable) {
    msgHandler.post(runnable);
  }

  public PlayerMsgDispatcher waitRunOn(Looper looper, Runnable runnable) {
    final var latch = new java.util.concurrent.CountDownLatch(1);
    new android.os.Handler(looper, new RunnableMessageCallback(runnable, latch))
        .sendMessageAtFrontOfQueue(Message.obtain());
    try {
      // Calling this from the target looper's own thread would wait on a message that thread never
      // gets to process. An interrupt ends the wait early.
      latch.await();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    return this;
  }

  public PlayerMsgDispatcher waitRunOnCurrent(Runnable runnable) {
    // Runs synchronously on the calling thread, with no handler or latch involved.
    runnable.run();
    return this;
  }

  public PlayerMsgDispatcher waitRunOnMain(Runnable runnable) {
    return waitRunOn(android.os.Looper.getMainLooper(), runnable);
  }

  public <T> T waitRunOnMain(java.util.concurrent.Callable<T> callable) {
    final var list = new java.util.ArrayList<T>();
    final var latch = new java.util.concurrent.CountDownLatch(1);
    new android.os.Handler(android.os.Looper.getMainLooper(), new CallableMessageCallback<>(list, callable, latch))
        .sendMessageAtFrontOfQueue(Message.obtain());
    try {
      latch.await();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    // Null if the callable threw, returned null, or the wait was interrupted before a result was
    // added.
    return list.size() > 0 ? list.get(0) : null;
  }
}
