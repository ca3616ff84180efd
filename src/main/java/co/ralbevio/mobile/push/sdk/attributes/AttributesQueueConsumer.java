/*
 * Queues attribute set and delete requests as string maps, and when the queue fires it turns each
 * map back into a call on the attributes client. sendSetAttributes builds the map with
 * buildAttributesParams, tags it with the action type and an optional request id, and hands it to
 * an AttributesQueueProducer. Later, onQueueTrigger reads the same keys, dispatches to
 * setAttributes or deleteAttributes, and wraps the OperationResult in a queue Result. Flag keys
 * are written only when true and read back by presence, so the map's keys are the contract between
 * both halves. The overridden factory methods supply the job class, back-off job and producer to
 * the base QueueConsumer.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import attributesqueue.Attribute;
import attributesqueue.AttributesJob;
import attributesqueue.AttributesQueueProducer;

import backoff.BackOffJob;

import core.OperationResult;
import core.RegistrationState;
import core.SdkManager;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import util.Logger;

import model.AttributeData;

import org.json.JSONArray;
import org.json.JSONException;

import producer.QueueProducer;

import queue.QueueConsumer;

public class AttributesQueueConsumer extends QueueConsumer {

    /**
     * Passes the fully qualified class name to the base constructor, so every instance gets the
     * same name, including the throwaway one built in sendSetAttributes.
     */
    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    /**
     * Stored by name() under ATTRIBUTES_ACTION_TYPE, and onQueueTrigger compares the stored string
     * with name(), so the queued strings and these constant names must stay identical.
     */
    public enum AttributesAction {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES,
    }

    /**
     * Nothing is sent here: the map is only enqueued, and the upload happens when the queue later
     * calls onQueueTrigger. JSONException comes from serializing the attributes, before anything
     * is enqueued.
     */
    public static void sendSetAttributes(final Context context, final List attributes,
                                         final boolean channels,
                                         final boolean update,
                                         final String requestId) throws JSONException {

        final Map attributesParams = buildAttributesParams(attributes, channels, update);
        attributesParams.put("ATTRIBUTES_ACTION_TYPE", AttributesAction.SET_ATTRIBUTES.name());
        // Without a request id the key is left out, so onQueueTrigger reads null and skips the
        // success notification.
        if (requestId != null) {
            attributesParams.put("ATTRIBUTES_REQUEST_ID", requestId);
        }

        AttributesQueueProducer queueProducer = new AttributesQueueProducer(context);
        AttributesQueueConsumer queueConsumer = new AttributesQueueConsumer();
        queueProducer.enqueue(queueConsumer, attributesParams);
    }

    /**
     * Build parameters for the attributes queue
     *
     * @param attributes The attributes to set
     * @return Map<String, String> attributes params
     */
    public static Map buildAttributesParams(final List attributes, final boolean isChannels, final boolean isUpdate) throws JSONException {
        final Map attributesParams = new HashMap<>();
        // All attributes travel as one JSON array string, which setAttributes parses back with
        // Attribute.fromJSONArray.
        attributesParams.put("attributes", Attribute.toJSONArray(attributes).toString());
        // Flags are stored as the string "true" only when set; readers test containsKey, so a
        // false flag must stay absent rather than be stored as "false".
        if (isChannels) {
            attributesParams.put("channels", Boolean.TRUE.toString());
        }
        if (isUpdate) {
            attributesParams.put("update", Boolean.TRUE.toString());
        }

        return attributesParams;
    }

    @Override
    public Class getJobClass(final Context context) {
        return AttributesJob.class;
    }

    @Override
    protected BackOffJob createBackOffJob(final Context context) {
        return new AttributesBackOffJob(context);
    }

    @Override
    public QueueProducer createQueueProducer(final Context context) {
        return new AttributesQueueProducer(context);
    }

    @Override
    public QueueConsumer.Result onQueueTrigger(final Context context, final Map params) {
        // Entries are not handled until the SDK reports REGISTERED; before that a failed Result is
        // returned without reading params.
        RegistrationState status = SdkManager.getInstance().getRegistrationState(context);
        if (!RegistrationState.REGISTERED.equals(status)) {
            return new QueueConsumer.Result(false);
        }

        Logger.debug("AttributesIntentService", "Attributes onQueueTrigger was called", "Attr", "Task");

        if (params != null) {

            final String actionType = (String) params.get("ATTRIBUTES_ACTION_TYPE");
            final String requestId = (String) params.get("ATTRIBUTES_REQUEST_ID");
            Logger.debug("AttributesIntentService", "Attributes action type: " + actionType, "Attr", "Task");
            OperationResult resultMce = null;
            if (actionType.equals(AttributesAction.SET_ATTRIBUTES.name())) {
                resultMce = setAttributes(context, params);
            } else if (actionType.equals(AttributesAction.DELETE_ATTRIBUTES.name())) {
                resultMce = deleteAttributes(context, params);
            }

            // The request id is reported only on success, while the returned Result carries the
            // success flag and the server response either way.
            if (resultMce.isSuccess()) {
                if (requestId != null) {
                    AttributesMceClient.notifyRequestSuccess(requestId);
                }
            }
            return new QueueConsumer.Result(resultMce.isSuccess(), resultMce.getResponse());
        } else {
            Logger.warning("AttributesIntentService", "Extra is null in MCEAttributesListener.", "Attr", "Task");
        }

        return new QueueConsumer.Result(false);
    }

    /**
     * Back-off job for this queue, named AttrBackOff; all other behaviour is inherited from
     * BackOffJob.
     */
    private class AttributesBackOffJob extends BackOffJob {

        AttributesBackOffJob(final Context context) {
            super(context);
        }

        @Override
        public String getName() {
            return "AttrBackOff";
        }
    }

    /**
     * Rebuilds the two flags and the attribute list from the queued strings, then calls
     * updateAttributes on the client from SdkManager. URL, I/O and JSON failures become a failed
     * OperationResult carrying the exception instead of propagating.
     */
    public OperationResult setAttributes(final Context context, final Map params) {
        OperationResult result = null;
        try {
            // parse channel & update flags
            boolean isChannel = params.containsKey("channels");

            boolean isUpdate = params.containsKey("update");

            final String attributesParam = (String) params.get("attributes");
            final List attributes = Attribute.fromJSONArray(new JSONArray(attributesParam));
            Logger.debug("AttributesIntentService", "Set attributes will be sent to the server with isChannel = " + isChannel + " & isUpdate = " + isUpdate, "Attr", "Task");

            AttributesMceClient client = SdkManager.getClient(true);
            result = client.updateAttributes(context, attributes, isChannel, isUpdate, true);

        } catch (MalformedURLException e) {
            Logger.error("AttributesIntentService", "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.error("AttributesIntentService", "Error while updating attributes with MCE", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (JSONException e) {
            result = new OperationResult(false, null, e);
        }

        return result;
    }

    /**
     * Mirrors setAttributes for removal: it parses the key list from the "keys" entry, uses only
     * the channels flag, and calls deleteAttributes on the client; the same three exceptions
     * become a failed result.
     */
    public OperationResult deleteAttributes(final Context context, final Map params) {
        OperationResult result = null;
        try {
            // parse channel flag
            boolean isChannel = params.containsKey("channels");

            final String attributesParam = (String) params.get("keys");
            final List attributesToRemove = AttributeData.Key.fromJSONArray(new JSONArray(attributesParam));
            Logger.debug("AttributesIntentService", "Delete attributes will be sent to the server with isChannel = " + isChannel, "Attr", "Task");

            AttributesMceClient client = SdkManager.getClient(true);
            result = client.deleteAttributes(context, attributesToRemove, isChannel, true);
        } catch (MalformedURLException e) {
            Logger.error("AttributesIntentService", "Error while updating attributes with MCE. Malformed update URL.", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.error("AttributesIntentService", "Error while updating attributes with MCE", e, "Attr", "Task");
            result = new OperationResult(false, null, e);
        } catch (JSONException e) {
            result = new OperationResult(false, null, e);
        }

        return result;
    }
}
