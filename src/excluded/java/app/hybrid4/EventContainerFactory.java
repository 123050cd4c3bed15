/*
 * Routes container creation through an optional chain of ContainerEventListener objects before
 * falling back to the base factory. Each factory override asks EventManager.b with the extendable
 * context and the method name, and a ContainerEventListener result takes the call inside a push
 * and pop of the thread-local call stack. Each listener can then pass the call on to the result of
 * EventManager.a, or end the chain at the Default methods, which go straight to the superclass.
 */
package app.hybrid4;

import android.content.Context;

import com.bytedance.hybrid.web.extension.event.EventManager;
import com.bytedance.hybrid.web.extension.event.a_2;

import hybrid.extension.ContainerListener;
import hybrid.extension.ExtensionSet;
import hybrid.extension.WebContainer;

import context.ThreadLocalStacks;

public final class EventContainerFactory extends hybrid.container.HybridContainerFactoryBase {

    @Override
    public final WebPageHost createContainer(Context context, ExtensionSet extensionSet) {
        a_2<?> listener = EventManager.b(getExtendableContext(), "createContainer");
        if (listener instanceof ContainerEventListener) {
            ThreadLocal<ThreadLocalStacks.CallStack> threadLocal = ThreadLocalStacks.callStackHolder;

            // The push is paired with the pop in finally, so the thread's call stack stays
            // balanced even when the listener throws.
            threadLocal.get().push();
            try {
                return ((ContainerEventListener) listener).createContainer(context, extensionSet);
            } finally {
                threadLocal.get().pop();
            }
        } else {
            // A null result or any object that is not a ContainerEventListener fails the
            // instanceof test and leaves the base behaviour in place.
            return super.createContainer(context, extensionSet);
        }
    }

    @Override
    public final WebContainer newContainer(Context context) {
        a_2<?> listener = EventManager.b(this.getExtendableContext(), "newContainer");
        if (listener instanceof ContainerEventListener) {
            ContainerEventListener containerListener = (ContainerEventListener) listener;
            ThreadLocal<ThreadLocalStacks.CallStack> threadLocal = ThreadLocalStacks.callStackHolder;

            threadLocal.get().push();
            try {
                return containerListener.newContainer(context);
            } finally {
                threadLocal.get().pop();
            }
        } else {
            return super.newContainer(context);
        }
    }

    public final WebPageHost createContainerDefault(Context context, ExtensionSet extensionSet) {
        // Calls super directly rather than this.createContainer, so reaching the end of the
        // listener chain cannot start listener dispatch again.
        return super.createContainer(context, extensionSet);
    }

    public final WebPageHost newContainerDefault(Context context) {
        return (WebPageHost) super.newContainer(context);
    }

    public abstract static class ContainerEventListener
            extends a_2<EventContainerFactory>
            implements ContainerListener {

        public final WebPageHost createContainer(Context context, ExtensionSet extensionSet) {
            a_2<?> nextAvailable;
            // The listener passes itself to EventManager.a; if the result is not a
            // ContainerEventListener, the chain ends at createContainerDefault instead of
            // recursing.
            if ((nextAvailable = EventManager.a(b(), this, "createContainer")) instanceof ContainerEventListener) {
                return ((ContainerEventListener) nextAvailable).createContainer(context, extensionSet);
            }
            return a().createContainerDefault(context, extensionSet);
        }

        public final WebContainer newContainer(Context context) {
            a_2<?> nextAvailable;
            if ((nextAvailable = EventManager.a(b(), this, "newContainer")) instanceof ContainerEventListener) {
                return ((ContainerEventListener) nextAvailable).newContainer(context);
            }
            return a().newContainerDefault(context);
        }
    }
}
