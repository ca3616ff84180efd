package attributesqueue;

import android.content.Context;

import producer.QueueProducer;

/**
 * Stand-in for the push SDK's attributes queue.
 */
public class AttributesQueueProducer extends QueueProducer {

    public AttributesQueueProducer(Context context) {
        super(context);
    }
}
