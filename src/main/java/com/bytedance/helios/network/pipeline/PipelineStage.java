/*
 * Abstract base that implements ValuedEnum and adds no members of its own.
 */
package com.bytedance.helios.network.pipeline;

import app.expression.ValuedEnum;

public abstract class PipelineStage<T> implements ValuedEnum<T> {
}
