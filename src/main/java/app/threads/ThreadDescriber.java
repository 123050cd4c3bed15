/*
 * Formats a Thread as "Thread: " followed by its name, e.g. "Thread: main"; any argument that is
 * not a Thread throws ClassCastException.
 */
package app.threads;

import app.formatter.Converter;

public final class ThreadDescriber implements Converter
{
    @Override
    public final String format(Object t)
    {
        return new StringBuffer("Thread: ").append(((Thread) t).getName()).toString();
    }
}
