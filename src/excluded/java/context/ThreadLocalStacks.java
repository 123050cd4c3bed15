/*
 * Gives each thread its own ParamStack and CallStack through two ThreadLocals. Each initialValue
 * creates a fresh stack on that thread's first get. ParamStack keeps one ExtensionParam array per
 * frame, and CallStack only counts nesting depth.
 */
package context;

import hybrid.extension.ExtensionParam;

import java.util.Stack;

public final class ThreadLocalStacks {
  public static final ThreadLocal paramStackHolder = new ThreadLocal() {
    private final ParamStack paramStack = new ParamStack();

    @Override
    public Object initialValue() {
      return new ParamStack();
    }
  };
  public static final ThreadLocal callStackHolder = new ThreadLocal() {
    private final CallStack callStack = new CallStack();

    @Override
    public Object initialValue() {
      return new CallStack();
    }
  };

  public static final class ParamStack {
    public final Stack<ExtensionParam[]> frames = new Stack<>();
  }

  public static final class CallStack {
    public final Stack frames = new Stack<>();

    public final void pop() {
      // Throws EmptyStackException if it is called more often than push on the same thread.
      frames.pop();
    }

    // Only the depth is tracked, so a null placeholder is pushed.
    public final void push() {
      frames.push(null);
    }
  }
}
