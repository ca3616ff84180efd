/*
 * Contract for sending a list of message strings with a delivery status and an optional result
 * callback.
 */
package com.daltadex.connect.inapp;

import java.util.List;

import ErrorTypes.ErrorInfo;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import app.inapp.model.DeliveryStatus;
import app.inapp.model.InAppAction;

public interface InAppSender {

    public abstract void send(List<String> messageList, DeliveryStatus deliveryStatus, boolean suppressApplicationCallback, InAppAction inAppAction, Function3<List<String>, DeliveryStatus, ErrorInfo, Unit> function3);

    /**
     * Calls send with suppressApplicationCallback true, no action and no result callback.
     */
    public static void sendDefault(InAppSender sender, List<String> messageList, DeliveryStatus deliveryStatus) {
        sender.send(messageList, deliveryStatus, true, null, null);
    }

}
