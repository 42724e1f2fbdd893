package com.veldanix.mob.services.tbt;

/**
 * TbtSender事件。
 */
public interface TbtSenderEvent {

    /**
     * 服务上线事件。
     * @param tbtSender 事件所属的TbtSender
     */
    void onServiceOnline(TbtSender tbtSender);

    /**
     * 服务离线事件。
     * @param tbtSender 事件所属的TbtSender
     */
    void onServiceOffline(TbtSender tbtSender);

    /**
     * 来自TbtSender的消息事件。
     * @param tbtSender 消息来源TbtSender
     * @param msg 消息内容
     */
    void onServiceMsg(TbtSender tbtSender, String msg);

}
