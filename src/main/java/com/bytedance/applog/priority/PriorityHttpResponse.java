package com.bytedance.applog.priority;

/** The answer to a priority upload that {@link PriorityCallback#doHttpPost} returns. */
public class PriorityHttpResponse {
}
