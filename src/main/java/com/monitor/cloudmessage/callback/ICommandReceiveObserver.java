package com.monitor.cloudmessage.callback;

import core.monitor.cloud.message.CloudMessage;

/**
 * 命令触发订阅者
 */
public interface ICommandReceiveObserver {

    /**
     * 命令触发通知方法
     *
     * @param message 接收到的命令数据
     */
    void notifyCommandReceived(CloudMessage message);

}
