/*
 * Records location events in LocationHelper's event queue and delivers them to the server, with a
 * scheduled queue job as a second delivery path. queueEvent appends an event, starts an immediate
 * send on a new thread and schedules an EventsSender job; when that job fires, onQueueTrigger
 * sends only if the SDK is registered. sendQueuedEvents does the real work under queueLock. It
 * gathers the queued events plus any event described by the trigger data and sends them together;
 * on success it saves the queue and broadcasts each sent event locally. GeofenceBackOffPlan
 * supplies the backoff plan for the job.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.os.Bundle;

import transport.EventSender;
import transport.EventSerializer;

import geofencing.EventsSender;
import geofencing.LocationEventsService;

import broadcast.EventDispatcher;

import queue.QueueSender;

import backoff.BackOffPlan;

import core.EventType;
import core.SdkManager;
import core.RegistrationState;
import core.SendResult;

import util.Logger;

import properties.EventProperty;

import event.AcousticEvent;

import job.QueueIntentService;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Queues location events and sends them to the server.
 */
public class LocationEventsIntentService extends QueueIntentService {

    /**
     * Shared by queueEvent and sendQueuedEvents, so within this class adding to the queue and
     * sending from it never overlap.
     */
    private static final Object queueLock = new Object();

    private static class GeofenceBackOffPlan extends BackOffPlan {

        GeofenceBackOffPlan(Context context) {
            super(context);
        }

        @Override
        public String getBackOffName() {
            return "GeofenceUbBackOff";
        }
    }

    @Override
    public Class getServiceClass(Context context) {
        return LocationEventsService.class;
    }


    @Override
    protected BackOffPlan createBackOffPlan(Context context) {

        return new GeofenceBackOffPlan(context);
    }

    /**
     * Serializes the event as a one-element array under the EVENTS key and dispatches SEND_EVENTS;
     * any exception is logged and not rethrown.
     */
    public static void broadcastSendEvent(Context context, AcousticEvent event) {

        try {
            Bundle metaData = new Bundle();
            metaData.putString("co.ralbevio.mobile.push.sdk.EVENTS", EventSerializer.toJson(new AcousticEvent[]{event}).toString());
            EventDispatcher.dispatch(context, EventType.SEND_EVENTS, metaData, null);
        } catch (Exception e) {
            Logger.errorWithException("@Location.@IntentService.@Events", "Failed to broadcast send location event event", e, "Loc", "Geo");
        }
    }

    @Override
    public QueueSender createSender(Context context) {
        return new EventsSender(context);
    }

    @Override
    public TriggerResult onQueueTrigger(Context context, Map eventData) {

        // When the SDK is not registered, the trigger reports failure without reading or sending
        // the queue.
        RegistrationState status = SdkManager.getInstance().getRegistrationState(context);

        if(RegistrationState.REGISTERED.equals(status)) {
            Logger.verbose("@Location.@IntentService.@Events", "onQueueTrigger was called", "Loc", "Geo", "Task");
            return sendQueuedEvents(context, eventData);
        } else {
            return new TriggerResult(false);
        }
    }

    private static AcousticEvent createEvent(String kind, String id, String name, long timestamp) {
        // Each event carries exactly one property, locationId set to the id, and its date is built
        // from the millisecond timestamp.
        EventProperty property = new EventProperty("locationId", id);
        List properties = new LinkedList();
        properties.add(property);
        return new AcousticEvent(kind, name, new Date(timestamp), properties, null, null);
    }

    public static void queueEvent(Context context, String kind, String id, String name) {
        synchronized (queueLock) {

            long timestamp = System.currentTimeMillis();
            AcousticEvent event = createEvent(kind, id, name, timestamp);
            LocationHelper.getEventQueue(context).add(context, event);
            // The map is empty, so passing it on to sendQueuedEvents adds no trigger event, and
            // only the queue's contents are sent.
            Map eventData = new HashMap();

            // The thread started here calls sendQueuedEvents, which needs queueLock, so it waits
            // until this synchronized block ends; by then the new event is already in the queue.
            sendEventsInThread(context);

            try {
                EventsSender sender = new EventsSender(context);
                // Besides the immediate attempt, a queue job is scheduled, so events still pending
                // after a failed send get another attempt.
                sender.schedule(new LocationEventsIntentService(), eventData);
            } catch (Throwable e) {
                Logger.debug("@Location.@IntentService.@Events", name + " event for location " + id + " send failed. Error is: " + e + ". Initiating backoff plan...", "Loc", "Geo");
                (new EventsSender(context)).schedule(new LocationEventsIntentService(), eventData);
            }
        }
    }

    public static void sendEventsInThread(final Context context) {
        // With an empty trigger map the thread sends only what is already queued; any exception is
        // logged as a warning.
        final Map eventData = new HashMap();
        Thread sendEventsThread = new Thread() {
            @Override
            public void run() {
                try {
                    Logger.debug("@Location.@IntentService.@Events", "Trying to send location events in a threaded task", "Loc", "Geo");
                    sendQueuedEvents(context, eventData);
                } catch (Exception e) {
                    Logger.warnWithException("@Location.@IntentService.@Events", "Failed to send location events in a threaded task", e, "Loc", "Geo");
                }

            }
        };
        sendEventsThread.start();
    }

    /**
     * Create an AcousticEvent from the location trigger data.
     * @param eventData trigger data with location id, type, name and timestamp
     * @return AcousticEvent if event has the required data. Null otherwise.
     */
    public static AcousticEvent parseTriggerEvent(Map eventData) {
        // Returns null unless locationId, locationType, name and timestamp are all present. The
        // timestamp must be a decimal string: 12345 gives Date(12345), while a non-numeric value
        // is logged and yields null.
        if(eventData == null) {
            return null;
        } else {
            if (eventData.containsKey("locationId")) {
                String id = (String) eventData.get("locationId");
                String kind = (String) eventData.get("locationType");
                String name = (String) eventData.get("name");
                String timestampString = (String) eventData.get("timestamp");
                if(kind != null && id != null && name != null && timestampString != null) {

                    try {
                        long timestamp = Long.parseLong(timestampString);
                        Logger.verbose("@Location.@IntentService.@Events", "queue trigger: name = " + name + " , id = " + id+", timstamp = "+timestamp, "Loc", "Geo");
                        return createEvent(kind, id, name, timestamp);
                    } catch (Exception e) {
                        Logger.errorWithException("@Location.@IntentService.@Events", "Failed to parse timestamp",e, "Loc", "Geo");
                    }
                }
            }
        }
        return null;
    }

    /**
     * @param eventData data associated with current trigger data for new region triggers (optional)
     */
    public static TriggerResult sendQueuedEvents(Context context, Map eventData) {


        synchronized(queueLock) {
            LocationHelper.EventQueue queue = LocationHelper.getEventQueue(context);
            List<AcousticEvent> events = queue.getEvents();
            // The trigger event, if any, is added to the events list, so it is sent in the same
            // batch as the queued events.
            AcousticEvent activeEvent = parseTriggerEvent(eventData);
            if(activeEvent!=null) {
                events.add(activeEvent);
            }
            // An empty batch reports success without contacting the server.
            if (!events.isEmpty()) {
                try {
                    Logger.debug("@Location.@IntentService.@Events", "Trying to send location events: " + events, "Loc", "Geo");
                    SendResult result = EventSender.send(context, events);
                    if (result.isSuccess()) {
                        Logger.debug("@Location.@IntentService.@Events", "Successful send of location events: " + events, "Loc", "Geo");
                        // The queue is saved, and every event in the batch, including any trigger
                        // event, is broadcast as SEND_EVENTS, only after the send reports success
                        // for the whole batch.
                        queue.save(context);
                        for (AcousticEvent event : events) {
                            broadcastSendEvent(context, event);
                        }
                        return new TriggerResult(result.isSuccess());
                    } else {
                        // Failures are logged with the exception when one exists, and otherwise
                        // with the message plus any details (code, host, path); either way the
                        // result is false.
                        if (result.getException() != null) {
                            Logger.errorWithException("@Location.@IntentService.@Events", "Failed to send location events " + result.getMessage(), result.getException(), "Loc", "Geo");
                        } else {
                            String message = "Failed to send location events " + result.getMessage();
                            if (result.getDetails() != null) {
                                message += " [" + result.getDetails().getCode() + ", " + result.getDetails().getHost() + ", " + result.getDetails().getPath() + "]";
                            }

                            Logger.warning("@Location.@IntentService.@Events", message, "Loc", "Geo");
                        }

                        return new TriggerResult(false);
                    }
                } catch (Exception e) {
                    Logger.errorWithException("@Location.@IntentService.@Events", "Failed to send location event", e, "Loc", "Geo");
                    return new TriggerResult(false);
                }
            } else {
                return new TriggerResult(true);
            }
        }
    }

    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }
}
