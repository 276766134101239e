/*
 * Receives Getui push SDK callbacks as a GTIntentService subclass. Only the client ID callback
 * does real work, by passing the new ID to PushHelper.setFallbackClientId. The service PID
 * callback defers to the base class, and the message, online-state, command and notification
 * callbacks have empty bodies, so those events get no handling in this class.
 */
package com.sellavo.play.push.service;

import android.content.Context;

import push.PushHelper;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */

public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        super.onReceiveServicePid(context, pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // Passes the client ID on exactly as the SDK supplies it.
        PushHelper.setFallbackClientId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }
}
