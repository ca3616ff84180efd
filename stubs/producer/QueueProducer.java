package producer;

import android.content.Context;

import queue.QueueTask;

/**
 * Stand-in for the push SDK's queue producer (a queue.QueueTask under another name).
 */
public class QueueProducer extends QueueTask {

    public QueueProducer(Context context) {
        super(context);
    }
}
