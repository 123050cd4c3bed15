/*
 * Static holder for the listener list that ListenerNotifier reads; it stays null until something
 * assigns it.
 */
package app.apm;

import java.util.List;

import app.apmlistener.ApmEventListener;

public final class ListenerRegistry {
    public static List<ApmEventListener> listeners;
}
