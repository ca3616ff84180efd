package com.daltadex.connect.inapp;

import java.util.List;

import ErrorTypes.ErrorInfo;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.inapp.model.DeliveryStatus;
import app.inapp.model.InAppAction;

public interface InAppSender {

    public abstract void send(List<String> messageList, DeliveryStatus deliveryStatus, boolean z, InAppAction inAppAction, Function3<List<String>, DeliveryStatus, ErrorInfo, Unit> function3);

    /**
     * Shorthand for send with the flag true and both the action and the callback null.
     */
    public static void sendDefault(InAppSender deliveryStatus, List<String> messageList, DeliveryStatus inAppSend) {
        deliveryStatus.send(messageList, inAppSend, true, null, null);
    }

}
