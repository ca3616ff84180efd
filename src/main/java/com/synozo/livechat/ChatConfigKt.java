/*
 * Converts a JavaScript chat config map into a ChatConfig, reading four string keys and putting an
 * empty string in place of any value that comes back null.
 */
package com.synozo.livechat;

import kotlin.jvm.internal.Intrinsics;

import com.facebook.react.bridge.ReadableMap;

/**
 * {@link ReadableMap} containing a chat session
 * config is mapped to {@link ChatConfig}.
 */
public final class ChatConfigKt {

    public static final ChatConfig toChatConfig(ReadableMap readableMap){
        Intrinsics.checkNotNullParameter(readableMap,"<this>");

        String pod = readableMap.getString("liveAgentPod");
        if (pod == null)
            pod = "";
        String org = readableMap.getString("orgId");
        if (org == null)
            org = "";
        String deployment = readableMap.getString("deploymentId");
        if (deployment == null)
            deployment = "";
        String button = readableMap.getString("buttonId");
        if (button == null)
            button = "";
        // The argument order is pod, org, deployment, button. buildChatConfig reads these back
        // through getters in a different order, so this order must match ChatConfig's constructor.
        return new ChatConfig(pod, org, deployment, button);
    }
}
