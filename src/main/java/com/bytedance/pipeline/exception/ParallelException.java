/*
 * Merges several failures into one checked exception whose stack trace joins the traces of every
 * listed throwable and of each one's cause chain, in list order. The constructor walks the list,
 * and fill recurses through getCause. fill relabels the first frame of each throwable so that it
 * carries a "Caused by:" marker and that throwable's message.
 */
package com.bytedance.pipeline.exception;

import java.util.ArrayList;
import java.util.List;

public class ParallelException extends Exception {

    private List<Throwable> throwable;

    public ParallelException(List<Throwable> throwable) {
        this.throwable = throwable;
        // A null or empty list keeps the default stack trace captured when this exception was
        // created.
        if (throwable != null && !throwable.isEmpty()) {
            List<StackTraceElement> ans = new ArrayList<>();
            for (Throwable e : throwable) {
                fill(e, ans);
            }
            setStackTrace(ans.toArray(new StackTraceElement[0]));
        }
    }

    private void fill(Throwable throwable, List<StackTraceElement> ans) {
        if (throwable == null) {
            return;
        }
        StackTraceElement[] stackTraceElements = throwable.getStackTrace();
        int size = stackTraceElements.length;
        for (int i = 0; i < size; i++) {
            StackTraceElement element = stackTraceElements[i];
            if (i == 0) {
                String message = throwable.getMessage();
                if (message == null) {
                    message = "";
                }
                // The control characters and newline are folded into the class name so this frame
                // prints as a heading line. A null message becomes empty text.
                ans.add(new StackTraceElement("\b\b\b\nCaused by:" + message + "\n\t" + element.getClassName(),
                        element.getMethodName(),
                        element.getFileName(),
                        element.getLineNumber()));
                continue;
            }
            ans.add(element);
        }
        // The recursion stops at the first null cause.
        fill(throwable.getCause(), ans);
    }

    public List<Throwable> getThrowable() {
        return throwable;
    }
}
