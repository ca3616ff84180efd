package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import attributesqueue.Attribute;

import broadcast.EventDispatcher;

import core.EventType;
import core.OperationResult;
import core.SdkManager;

import util.Logger;

/**
 * Stand-in for the push SDK's attributes client of its server (not available here): the user's
 * (or, with channel, the channel's) attributes are kept as a JSON object in the SDK's
 * preferences. An update merges into them, a set replaces them, a delete removes keys; with
 * notify the app gets ATTRIBUTES_OPERATION.
 */
public class AttributesMceClient {

    /** Tells the request's listeners that it succeeded; this stand-in has none, so it logs. */
    public static void notifyRequestSuccess(String requestId) {
        Logger.debug("AttributesMceClient", "Attributes request succeeded: " + requestId, "Attr");
    }

    private static String storeKey(boolean channel) {
        return channel ? "channelAttributes" : "userAttributes";
    }

    public static JSONObject getStoredAttributes(Context context, boolean channel) {
        try {
            return new JSONObject(SdkManager.prefs(context).getString(storeKey(channel), "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public OperationResult updateAttributes(Context context, List attributes, boolean channel, boolean update, boolean notify) throws IOException {
        try {
            JSONObject stored = update ? getStoredAttributes(context, channel) : new JSONObject();
            for (Object o : attributes) {
                Attribute attribute = (Attribute) o;
                stored.put(attribute.getKey(), attribute.getValue());
            }
            save(context, channel, stored);
            if (notify) {
                Bundle data = new Bundle();
                data.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", "updateAttributes");
                data.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTES", Attribute.toJSONArray(attributes).toString());
                EventDispatcher.dispatch(context, EventType.ATTRIBUTES_OPERATION, data, null);
            }
            return new OperationResult(true, stored.toString(), null);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    public OperationResult deleteAttributes(Context context, List keys, boolean channel, boolean notify) throws IOException {
        JSONObject stored = getStoredAttributes(context, channel);
        for (Object key : keys) {
            stored.remove((String) key);
        }
        save(context, channel, stored);
        if (notify) {
            Bundle data = new Bundle();
            data.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", "deleteAttributes");
            data.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS", new JSONArray(keys).toString());
            EventDispatcher.dispatch(context, EventType.ATTRIBUTES_OPERATION, data, null);
        }
        return new OperationResult(true, stored.toString(), null);
    }

    private static void save(Context context, boolean channel, JSONObject stored) throws IOException {
        if (!SdkManager.prefs(context).edit().putString(storeKey(channel), stored.toString()).commit()) {
            throw new IOException("attributes not stored");
        }
    }
}
