/*
 * Client for solving results. It subscribes and unsubscribes by QuestionIdentity, and fetches by a
 * long id, delivering a CyroTorQuestionExtra to the consumer callback.
 */
package com.pribelor.business.concurrent_solving.requester;

import com.pribelor.business.concurrent_solving.model.CyroTorQuestionExtra;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 解题订阅 client 接口。
 */
public interface SolvingSubscriptionClient {
    void subscribe(@NotNull QuestionIdentity questionIdentity);

    void unsubscribe(@NotNull QuestionIdentity questionIdentity);

    void fetchResult(long questionIdentity, @NotNull Function1<? super CyroTorQuestionExtra, Unit> consumer);
}
