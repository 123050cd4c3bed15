/*
 * Declares an empty interface with three singleton implementations. Because each implementation
 * has one shared INSTANCE, actions can be compared by identity, and Default is the same object as
 * ActionA.INSTANCE.
 */
package com.ss.android.common.utility.utils;

import org.jetbrains.annotations.NotNull;

public interface Action {
    /** The value that stands for a missing action. */
    Action Default = ActionA.INSTANCE;

    final class ActionA implements Action {
        @NotNull
        public static final ActionA INSTANCE = new ActionA();
    }

    final class ActionB implements Action {
        @NotNull
        public static final ActionB INSTANCE = new ActionB();
    }

    final class ActionC implements Action {
        @NotNull
        public static final ActionC INSTANCE = new ActionC();
    }
}
