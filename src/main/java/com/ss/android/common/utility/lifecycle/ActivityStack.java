/*
 * Tracks the app's activities and its foreground or background state from lifecycle callbacks.
 * StackLifecycleCallbacks keeps activityStack in creation order with the top activity last, and
 * tells stack listeners about each add and remove. startedActivities holds activities between
 * start and stop. When it becomes empty the app is marked as in the background, and the next
 * resume marks it as in the foreground; each change notifies the background listeners once. All
 * shared state except appResumed is read and written under the ActivityStack class lock.
 */
package com.ss.android.common.utility.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import app.lifecycle3.EmptyActivityLifecycleCallbacks;
import core.common.utility.data.collection.WeakContainer;

import java.util.LinkedList;

/**
 * 用户应用程序中各个 Activity 栈的容器，可以进行入栈、出栈操作
 */

public final class ActivityStack {
    /**
     * Ordered from oldest to newest, so the last element is the top activity.
     */
    public static final LinkedList<Activity> activityStack =
            new LinkedList<Activity>();

    static {
        // an extra list is created and discarded here
        new LinkedList<>();
    }

    public static final WeakContainer<Activity> startedActivities = new WeakContainer<Activity>();
    public static final WeakContainer<OnAppBackGroundListener> appBackgroundListeners = new WeakContainer<OnAppBackGroundListener>();
    public static final WeakContainer<OnActivityStackChangedListener> stackChangedListeners = new WeakContainer<OnActivityStackChangedListener>();
    /**
     * Starts true so that the first resume after launch fires onAppForeground.
     */
    public static boolean inBackground = true;
    /**
     * Set on every resume without taking the class lock, and nothing in this class sets it back to
     * false.
     */
    public static boolean appResumed = false;

    public static synchronized Activity[] getAllActivities() {
        // Returns a copy, so callers can iterate it without holding the lock.
        Activity[] empty = new Activity[activityStack.size()];
        return activityStack.toArray(empty);
    }

    public static synchronized Activity getPreviousActivity() {
        if (activityStack.size() >= 2) {
            // Second from the end; with three activities [A, B, C] this is index 1, which is B.
            return activityStack.get(activityStack.size() - 2);
        }
        return null;
    }

    public static synchronized Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.getLast();
    }

    public static synchronized Activity getTopActivityNotFinishing() {
        Activity activity = getTopActivity();
        // Finishing activities on top are removed until a live one is found or the stack is empty;
        // with [A, B, C] and C finishing, C is removed and B is returned.
        if (activity != null && activity.isFinishing()) {
            activityStack.removeLast();// drop the finishing top activity
            return getTopActivityNotFinishing();
        }
        return activity;
    }

    public static synchronized void addAppBackgroundListener(OnAppBackGroundListener listener) {
        if (listener != null) {
            // A null listener, or one already registered, is ignored, so each listener is notified
            // only once per event.
            if (appBackgroundListeners.map.containsKey(listener)) {
                return;
            }
            appBackgroundListeners.add(listener);
        }
    }

    public interface OnAppBackGroundListener {
        public void onAppBackground();
        public void onAppForeground();
    }

    public interface OnActivityStackChangedListener {
        void onStackAdded();

        void onStackRemoved(Activity removedActivity);
    }

    public static class StackLifecycleCallbacks extends EmptyActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            synchronized (ActivityStack.class) {
                startedActivities.add(activity);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            synchronized (ActivityStack.class) {
                // Removing first so we won't have duplicates in the list
                activityStack.remove(activity);
                // Added at the end, so an activity that is created again moves to the top instead
                // of keeping its old position.
                activityStack.add(activity);
                for (OnActivityStackChangedListener listener : stackChangedListeners) {
                    if (listener != null) {
                        listener.onStackAdded();
                    }
                }
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            synchronized (ActivityStack.class) {
                // Listeners are called after the removal; if getTopActivityNotFinishing already
                // removed this activity, the remove does nothing but the listeners are still
                // notified.
                activityStack.remove(activity);
                for (OnActivityStackChangedListener listener : stackChangedListeners) {
                    if (listener != null) {
                        listener.onStackRemoved(activity);
                    }
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            appResumed = true;
            synchronized (ActivityStack.class) {
                // Only the first resume after the app went to the background notifies listeners;
                // later resumes while in the foreground do nothing.
                if (inBackground) {
                    inBackground = false;
                    for (OnAppBackGroundListener listener : appBackgroundListeners) {
                        if (listener != null) {
                            listener.onAppForeground();
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            synchronized (ActivityStack.class) {
                if (activity == null) {
                    startedActivities.map.size();
                } else {
                    startedActivities.map.remove(activity);
                }

                // Background is entered only when the last started activity stops; if A and B are
                // started and A stops, nothing happens, and when B then stops, onAppBackground
                // fires.
                if (!inBackground && startedActivities.map.isEmpty()) {
                    inBackground = true;
                    if (!appBackgroundListeners.map.isEmpty()) {
                        for (OnAppBackGroundListener listener : appBackgroundListeners) {
                            if (listener != null) {
                                listener.onAppBackground();
                            }
                        }
                    }
                }
            }
        }
    }
}
