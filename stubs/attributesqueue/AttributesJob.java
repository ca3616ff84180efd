package attributesqueue;

import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;

import wakeful.TriggerJob;

/**
 * Stand-in for the push SDK's scheduled job that starts AttributesQueueConsumer.
 */
public class AttributesJob extends TriggerJob {

    @Override
    protected Class getServiceClass() {
        return AttributesQueueConsumer.class;
    }
}
