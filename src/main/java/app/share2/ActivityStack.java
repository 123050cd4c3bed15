/*
 * Process-wide mutable list of activities, shared through one static field.
 */
package app.share2;

import android.app.Activity;

import java.util.LinkedList;

public final class ActivityStack {
    public static final LinkedList<Activity> activities = new LinkedList<>();
}
