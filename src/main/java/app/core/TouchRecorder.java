/*
 * Records touch input from a Window by replacing its callback with an ObservableCallback and
 * turning each MotionEventHolder passed to update() into PointerSample records. Kind 1 events give
 * one sample per pointer and other kinds one sample each, with each group capped at 50. Once both
 * caps are reached, a snapshot task is submitted. buildSnapshot joins every sample into a string
 * and sums a checksum from deltas, actions and hashed coordinates, and getSnapshot returns the
 * background result or builds it inline. The busy flag drops incoming events and refuses a second
 * build while one runs.
 */
package app.core;

import core.ErrorReporter;
import logging.Logger;

import android.os.SystemClock;
import android.util.Pair;
import android.view.Window;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class TouchRecorder implements Observer {
    public static int snapshotGuard = 3288;
    /**
     * A fixed locale keeps the formatted coordinates, and hence their hashes, the same regardless
     * of device settings.
     */
    private static final Locale formatLocale = Locale.US;

    private int singleTouchCount;
    private int multiTouchCount;
    /**
     * Baseline for each sample's time delta; set on attach and reset and advanced after each
     * accepted event.
     */
    private long lastEventTime = 0;
    /**
     * Counts every event that passes the busy check, including ones later dropped by the caps.
     */
    private long eventCount = 0;
    private Future pendingResult;
    private ArrayList samples;
    private AtomicBoolean busy;
    private DecimalFormat formatter;

    public TouchRecorder() {
        this.samples = new ArrayList();
        this.busy = new AtomicBoolean(false);
        this.formatter = (DecimalFormat) NumberFormat.getNumberInstance(formatLocale);
        this.formatter.applyPattern("");
    }

    /**
     * Each submission gets its own one-thread pool that is shut down at once; the submitted task
     * still runs to completion and the thread ends afterwards.
     */
    private void startSnapshot() {
        try {
            if (pendingResult == null || pendingResult.isCancelled() || pendingResult.isDone()) {
                ExecutorService pool = Executors.newFixedThreadPool(1);
                pendingResult = pool.submit(new SnapshotTask());
                pool.shutdown();
            }
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }

    class SnapshotTask implements Callable {

        @Override
        public Pair call() {
            return buildSnapshot();
        }
    }

    private Pair buildSnapshot() {
        // An empty buffer gives an empty string and zero checksum rather than null.
        if (samples.isEmpty()) {
            return new Pair("", 0L);
        }
        // Null signals a build already in progress, which getSnapshot handles by waiting on the
        // pending Future.
        if (!busy.compareAndSet(false, true)) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            long checksumAcc = 0;
            long start = SystemClock.uptimeMillis();
            // Y is written before X in both the string and the checksum; a sample with delta 120,
            // action 0 and coordinate hashes h1 and h2 adds 120 + h1 + h2 to the total.
            for (Object obj : samples) {
                PointerSample sample = (PointerSample) obj;
                sb.append(sample.getAction() + "" +
                        sample.getTimeDelta() + "" +
                        formatter.format(sample.getY()) + "" +
                        formatter.format(sample.getX()) + "" +
                        sample.getKind() + StringResolver.resolve("")

                + sample.getPointerCount() + StringResolver.resolve("")

                + sample.getToolType() + "" + sample.getDeviceId() + ""

                + sample.getSource() + "");
                checksumAcc += sample.getTimeDelta() +
                    sample.getAction() +
                    HashUtil.hash(formatter.format(sample.getY())) +

                    HashUtil.hash(formatter.format(sample.getX()));
            }
            long elapsed = SystemClock.uptimeMillis() - start;

            Logger.info(StringResolver.resolve(""), StringResolver.resolve("")
                 + samples.size()
                 + StringResolver.resolve("")

                 + singleTouchCount + StringResolver.resolve("")

                 + multiTouchCount + "");
            Logger.info(StringResolver.resolve(""), StringResolver.resolve("")

                 + elapsed + StringResolver.resolve(""));

            return new Pair(sb.toString(), checksumAcc);
        } catch (Exception e) {
            Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        } finally {
            busy.set(false);
        }
        // Opaque guard; not entered with the initial value
        if (snapshotGuard <= 3287) {
            while (true) {
                int guard = snapshotGuard;
                int shifted = guard + 65;
                if (shifted != 37) {
                    if (shifted != 174) {
                        continue;
                    }
                    snapshotGuard = guard + guard ^ 0xfb3;
                }
                snapshotGuard = snapshotGuard % 21 % 91 >> 45;
                break;
            }
        }
        return new Pair("", 0L);
    }

    private void cancelPending() {
        if (pendingResult != null && !pendingResult.isCancelled() && !pendingResult.isDone()) {
            pendingResult.cancel(true);
        }
        pendingResult = null;
    }

    public int getSingleTouchCount() {
        return singleTouchCount;
    }

    /**
     * Synchronized on this so concurrent callers take turns. It waits on the pending task, builds
     * inline when that gives nothing, and waits again if the inline build is refused. Unlike
     * MotionRecorder.getResult, this can return null.
     */
    public Pair getSnapshot() {
        Pair result;
        synchronized (this) {
            if (pendingResult != null) {
                try {
                    result = (Pair) pendingResult.get();
                } catch (InterruptedException ex) {
                    Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                    result = null;
                } catch (ExecutionException ex) {
                    Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                    result = null;
                }
            } else {
                result = null;
            }

            if (result == null) {
                result = buildSnapshot();

                if (result == null && pendingResult != null) {
                    try {
                        result = (Pair) pendingResult.get();
                    } catch (InterruptedException ex) {
                        Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                    } catch (ExecutionException ex) {
                        Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                    }
                }
            }

            return result;
        }
    }

    public long getEventCount() {
        return eventCount;
    }

    public int getMultiTouchCount() {
        return multiTouchCount;
    }

    /**
     * The existing callback is passed to the wrapper, and the baseline is reset so the first delta
     * is measured from attachment.
     */
    public void attachToWindow(Window window) {
        Logger.info(StringResolver.resolve(""), StringResolver.resolve(""));
        lastEventTime = SystemClock.uptimeMillis();
        Window.Callback origCallback = window.getCallback();
        ObservableCallback observable = new ObservableCallback(origCallback);
        window.setCallback(observable);
        observable.addObserver(this);
    }

    /**
     * Clears counts and samples and cancels any pending snapshot, but leaves the window callback
     * attached.
     */
    public void reset() {
        singleTouchCount = 0;
        multiTouchCount = 0;
        eventCount = 0;
        lastEventTime = SystemClock.uptimeMillis();
        samples.clear();
        cancelPending();
    }

    /**
     * Only removes observers; the wrapper stays installed as the window's callback.
     */
    public void detachFromWindow(Window window) {
        Window.Callback cb = window.getCallback();
        if (cb instanceof ObservableCallback) {
            ((ObservableCallback) cb).deleteObservers();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data == null || busy.get()) {
                return;
            }
            if (!(data instanceof MotionEventHolder)) {
                return;
            }
            ++eventCount;
            MotionEventHolder holder = (MotionEventHolder) data;
            int pointerCount = holder.getEvent().getPointerCount();

            // Once a group has 50 samples its events return here without moving lastEventTime.
            if ((holder.getKind() == 1 && singleTouchCount >= 50)

                     || (holder.getKind() != 1 && multiTouchCount >= 50)) {
                return;
            }

            if (holder.getKind() == 1) {

                // The cap is rechecked per pointer, so with 49 held and a three-pointer event only
                // one sample is added.
                for (int idx = 0; idx < pointerCount; ++idx) {
                    if (singleTouchCount >= 50) {
                        break;
                    }

                    // Coordinates and tool type are per pointer, while delta, device, source and
                    // size come from the event as a whole.
                    PointerSample sample = new PointerSample(
                         holder.getAction(),
                         holder.getEvent().getEventTime() - lastEventTime,
                         holder.getKind(),
                         pointerCount,
                         holder.getEvent().getY(idx),
                         holder.getEvent().getX(idx),
                         holder.getEvent().getToolType(idx),
                         holder.getEvent().getDeviceId(),
                         holder.getEvent().getSource(),
                         holder.getEvent().getSize());
                    samples.add(sample);
                    ++singleTouchCount;
                }
            }

            if (holder.getKind() != 1) {

                // Other kinds record the primary pointer's coordinates but the tool type of the
                // pointer at the action index.
                int actionIdx = holder.getEvent().getActionIndex();

                PointerSample sample = new PointerSample(
                     holder.getAction(),
                     holder.getEvent().getEventTime() - lastEventTime,
                     holder.getKind(),
                     pointerCount,
                     holder.getEvent().getY(),
                     holder.getEvent().getX(),
                     holder.getEvent().getToolType(actionIdx),
                     holder.getEvent().getDeviceId(),
                     holder.getEvent().getSource(),
                     holder.getEvent().getSize());
                samples.add(sample);
                ++multiTouchCount;
            }

            // Only the event that completes the second cap reaches this point, since later events
            // return at the cap check.
            if (singleTouchCount >= 50 && multiTouchCount >= 50) {

                startSnapshot();
            }

            lastEventTime = holder.getEvent().getEventTime();

        } catch (Exception e) {
            Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        }
    }
}
