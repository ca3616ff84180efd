/*
 * Routes SDK and delivery-channel registration work through a queue. Callers enqueue a map tagged
 * with a registration type, and onQueueTrigger later reads that tag and runs the matching
 * registration call. Before anything is queued, every type except SDK_REGISTRATION is dropped when
 * no channel id is stored. The class hands RegistrationJob as target, a RegistrationQueueTask as
 * queue and a RegistrationBackOff to the QueueTriggerService base. Each run reports a Result
 * holding success and, for SDK calls, the retry flag of the OperationResult.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import backoff.BackOff;

import channel.ChannelRegistration;

import client.ClientDetails;

import core.OperationResult;
import core.SdkManager;

import jobs.RegistrationQueueTask;

import queue.QueueTask;

import util.Logger;

import wakeful.QueueTriggerService;

public class RegistrationIntentService extends QueueTriggerService {

    /**
     * The name() of each constant is the string stored under REGISTRATION_TYPE and compared in
     * onQueueTrigger, so renaming a constant changes what queued maps must contain.
     */
    public enum RegistrationType {
        DELIVERY_CHANNEL_REGISTRATION,
        DELIVERY_CHANNEL_REGISTRATION_UPDATE,
        SDK_REGISTRATION,
        SDK_REGISTRATION_UPDATE,
        TIMEZONE_UPDATE
    }

    /**
     * The registration task is added to a registration queue.
     */
    public static void enqueueRegistration(final Context context, final RegistrationType registrationType) {
        enqueueRegistrationWith(context, registrationType, null);
    }

    /**
     * A null objectMap is replaced by a new map; otherwise the caller's own map gets the
     * REGISTRATION_TYPE entry, overwriting any earlier value under that key, and is queued.
     * Example: TIMEZONE_UPDATE with a stored channel id queues
     * {REGISTRATION_TYPE=TIMEZONE_UPDATE}; with no channel id it only logs.
     */
    public static void enqueueRegistrationWith(final Context context, final RegistrationType registrationType, final Map objectMap) {
        //Client is not registered, don't attempt anything except for the SDK registration
        if (!RegistrationType.SDK_REGISTRATION.equals(registrationType) && SdkManager.getInstance().getClientDetails(context).getChannelId() == null) {
            Logger.debug("RegistrationIntentService", "No chanel detected, aborting registration task " + registrationType);
            return;
        }

        Logger.debug("RegistrationIntentService", "Registration task added with type: " + registrationType);

        Map map = objectMap;
        if (map == null) {
            map = new HashMap();
        }
        map.put("REGISTRATION_TYPE", registrationType.name());
        // A new service instance is built just to pass to enqueue alongside the map.
        new RegistrationQueueTask(context).enqueue(new RegistrationIntentService(), map);
    }

    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getName());
    }

    @Override
    public Class getTargetClass(Context context) {
        return RegistrationJob.class;
    }

    @Override
    protected BackOff createBackOff(Context context) {
        return new RegistrationBackOff(context);
    }

    @Override
    public QueueTask createQueueTask(Context context) {
        return new RegistrationQueueTask(context);
    }

    @Override
    public QueueTriggerService.Result onQueueTrigger(Context context, Map extra) {
        Logger.debug("RegistrationIntentService", "Registration onQueueTrigger was called");

        //Here we only need to know if the SDK and channel registration has taken place.
        ClientDetails client = SdkManager.getInstance().getClientDetails(context);
        // Both ids must be stored; a channel id alone, which is enough to pass the enqueue check,
        // does not count as registered here.
        boolean sdkRegistered = client.getChannelId() != null && client.getUserId() != null;

        // With null extras no type can be read, so the method logs and falls through to
        // Result(false).
        if (extra != null) {
            String type = (String) extra.get("REGISTRATION_TYPE");
            Logger.debug("RegistrationIntentService", "Registration queue trigger: type = " + type);
            if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type)) {
                Logger.debug("RegistrationIntentService", "Registration queue trigger: registering with delivery channel...");

                // Both delivery-channel types run the same ChannelRegistration.register call; when
                // the SDK is not registered the task reports Result(true) without registering.
                if (sdkRegistered) {
                    return new QueueTriggerService.Result(ChannelRegistration.register(context));
                } else {
                    Logger.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
                    return new QueueTriggerService.Result(true);
                }
            } else if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type)) {
                Logger.debug("RegistrationIntentService", "Registration queue trigger: updating registration with delivery channel...");

                if (sdkRegistered) {
                    return new QueueTriggerService.Result(ChannelRegistration.register(context));
                } else {
                    Logger.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
                    return new QueueTriggerService.Result(true);
                }
            } else if (type.equals(RegistrationType.SDK_REGISTRATION.name())) {
                Logger.debug("RegistrationIntentService", "Registration queue trigger: registering the sdk...");
                // SDK_REGISTRATION is the only type that runs without any registration check;
                // success and retry come straight from the OperationResult.
                OperationResult status = SdkRegistration.register(getApplicationContext());
                return new QueueTriggerService.Result(status.isSuccess(), status.shouldRetry());
            } else if (type.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name())) {

                Logger.debug("RegistrationIntentService", "Registration queue trigger: sdk registration update...");

                // An update also runs when only a stored SDK registration id exists, even if the
                // channel or user id is missing; the appKey value from extras is passed as is and
                // may be null.
                if (sdkRegistered || (RegistrationPreferences.getSdkRegistrationId(context) != null)) {
                    OperationResult status = SdkRegistration.updateRegistration(getApplicationContext(), (String) extra.get("appKey"));
                    return new QueueTriggerService.Result(status.isSuccess(), status.shouldRetry());
                } else {
                    Logger.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
                    return new QueueTriggerService.Result(true);
                }
            } else if (type.equals(RegistrationType.TIMEZONE_UPDATE.name())) {
                Logger.debug("RegistrationIntentService", "Registration queue trigger: timezone update...");

                if (sdkRegistered) {
                    OperationResult status = SdkRegistration.updateTimezone(getApplicationContext());
                    return new QueueTriggerService.Result(status.isSuccess(), status.shouldRetry());
                } else {
                    Logger.debug("RegistrationIntentService", "Sdk not registered. Aborting...");
                    return new QueueTriggerService.Result(true);
                }
            }
        } else {
            Logger.debug("RegistrationIntentService", "Registration wakeful trigger: extra = null, the extra should define a type REGISTRATION_TYPE = " + RegistrationType.SDK_REGISTRATION.name());
        }
        // Reached for null extras or for a type string that no branch matches, reporting failure.
        return new QueueTriggerService.Result(false);
    }

    /**
     * BackOff subclass whose only change is the name it returns, RegBackOff.
     */
    private class RegistrationBackOff extends BackOff {

        RegistrationBackOff(Context ctx) {
            super(ctx);
        }

        @Override
        public String getName() {
            return "RegBackOff";
        }
    }
}
