/*
 * Declares the span operations a tracing implementation provides; the setters and addLog return an
 * ITracingSpan so calls can be chained, while the getters expose ids, name and context.
 */
package com.bytedance.apm.trace.api;

import sdk.core.apm.tracing.context.TracingContext;

import java.util.Map;

public interface ITracingSpanAbility {

    ITracingSpan addTag(String tag, String value);

    ITracingSpan setReferenceId(long id);

    ITracingSpan setParentId(long id);

    ITracingSpan addLog(String event);

    ITracingSpan addLog(String event, Map<String, String> kvPair);

    /**
     * Returns void, unlike the other setters, so it cannot be chained.
     */
    void setErrorTag(String error);

    long getReferenceId();

    long getParentId();

    long getSpanId();

    String getSpanName();

    TracingContext getTracingContext();
}
