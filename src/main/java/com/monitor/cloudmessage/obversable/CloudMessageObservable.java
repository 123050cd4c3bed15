package com.monitor.cloudmessage.obversable;

import core.monitor.cloud.message.CloudMessage;

/**
 * 事件分发的被观察者
 */
public interface CloudMessageObservable {

    /**
     * 数据分发
     */
    boolean dispatchCloudMessage(CloudMessage message);

}
