/*
 * Groups two separate families of stateless singleton states: five dialog lifecycle states and six
 * queue states. Each state is a final nested subclass with no fields that exposes one shared
 * INSTANCE for callers to pass around, for example as the old and new values given to a
 * StateChangeListener.
 */
package com.fenrozo.common.popdialog;

import org.jetbrains.annotations.NotNull;

public final class PopDialogStates {

    /**
     * The type argument that StateChangeListener is given in PopDialogDefaults, so its listener
     * receives pairs of these values.
     */
    public static abstract class DialogState {

        public static final class Pending extends DialogState {

            /**
             * The implicit public constructor stays available, so extra Pending objects can exist;
             * a reference check against INSTANCE matches only this shared one.
             */
            @NotNull
            public static final Pending INSTANCE = new Pending();
        }

        public static final class Shown extends DialogState {

            @NotNull
            public static final Shown INSTANCE = new Shown();
        }

        public static final class Hidden extends DialogState {

            @NotNull
            public static final Hidden INSTANCE = new Hidden();
        }

        public static final class Cancelled extends DialogState {

            @NotNull
            public static final Cancelled INSTANCE = new Cancelled();
        }

        public static final class Dismissed extends DialogState {

            @NotNull
            public static final Dismissed INSTANCE = new Dismissed();
        }
    }

    /**
     * Kept as a separate hierarchy from DialogState, so a queue state cannot be passed where a
     * dialog state is expected.
     */
    public static abstract class QueueState {

        public static final class Waiting extends QueueState {

            @NotNull
            public static final Waiting INSTANCE = new Waiting();
        }

        public static final class Running extends QueueState {

            @NotNull
            public static final Running INSTANCE = new Running();
        }

        public static final class Completed extends QueueState {

            @NotNull
            public static final Completed INSTANCE = new Completed();
        }

        public static final class Skipped extends QueueState {

            @NotNull
            public static final Skipped INSTANCE = new Skipped();
        }

        public static final class Failed extends QueueState {

            @NotNull
            public static final Failed INSTANCE = new Failed();
        }

        public static final class Paused extends QueueState {

            @NotNull
            public static final Paused INSTANCE = new Paused();
        }
    }
}
