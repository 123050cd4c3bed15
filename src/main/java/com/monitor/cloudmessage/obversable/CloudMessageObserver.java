package com.monitor.cloudmessage.obversable;

import core.monitor.cloud.message.CloudMessage;

/**
 * 云消息观察者
 */
public interface CloudMessageObserver {

    /**
     * Consumer分发的消息
     *
     * @param message the Object of command transparent transmission
     * @return true表示已处理 false表示未处理
     */
    boolean obverseCloudMessage(CloudMessage message);


}
