/*
 * Three mutable static fields, all null until assigned: one string and two FixSizeLinkedList lists
 * of strings.
 */
package app.debug;

import com.bytedance.helios.common.utils.FixSizeLinkedList;

public final class EventLog {

    public static String lastProcess;
    public static FixSizeLinkedList<String> recentEvents;
    public static FixSizeLinkedList<String> recentFragments;
}
