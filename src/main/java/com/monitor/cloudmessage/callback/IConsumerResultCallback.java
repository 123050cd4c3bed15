package com.monitor.cloudmessage.callback;

import core.monitor.cloud.message.ConsumerResult;

/**
 * 获取封装好的回调对象
 */
public interface IConsumerResultCallback {
    /**
     * 返回封装好的回调对象
     *
     * @return {@link ConsumerResult}
     */
    ConsumerResult getConsumerResult();

}
