/*
 * Collects motion-sensor samples from a SensorMonitor and turns them into an AnalysisResult
 * holding encoded accelerometer, gyroscope, magnetometer and timing series. start subscribes to
 * the monitor; update appends each sample, notifies the listener once when the 17th arrives, and
 * once 128 are held, stops the sensors and schedules encoding on a single background thread.
 * getResult waits for that task or encodes directly, and reset clears the samples, gap records and
 * pending task for a new round. The computing flag keeps two encodings from running at once; a
 * call that finds one running returns null, and getResult handles that case.
 */
package app.core;

import android.app.Application;
import android.os.SystemClock;
import android.util.Pair;

import app.common.AnalysisResult;
import app.common.Logger;
import app.dsp.SignalEncoder;
import app.dsp.WaveformEncoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

public class TypingProfiler implements Observer {

    public static int guardA = 6045;
    public static int guardB = 4702;
    /**
     * Shared placeholder with empty strings and zero counts, returned when there is nothing to
     * encode or encoding fails.
     */
    private static final AnalysisResult EMPTY_RESULT =
            new AnalysisResult(new Pair<>("", ""), 0L, 0L);
    /**
     * Raw list of SensorSample; additions and the snapshot copy synchronize on the list itself.
     */
    private final ArrayList samples = new ArrayList<>();
    /**
     * Held for the length of one encoding; start refuses to run while it is set.
     */
    private final AtomicBoolean computing = new AtomicBoolean(false);
    /**
     * Set once start succeeds and reported by isEnabled; nothing in this class clears it.
     */
    private boolean dirty;
    /**
     * Base time for the first sample's interval, set at construction and on reset.
     */
    private long lastTimestamp;
    /**
     * Makes the listener fire only once per round; reset clears it.
     */
    private boolean thresholdReached;
    private final ThresholdListener listener;
    /**
     * Insertion-ordered set of (sample index, raw time delta) for gap samples, filled during
     * encoding and serialized by encodePairs.
     */
    private final Set pairs = new LinkedHashSet<>();
    /**
     * One worker thread, so submitted encodings run one after another.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Most recently submitted encoding; scheduleCompute will not submit again while it is
     * unfinished, and cancelPending clears it.
     */
    private Future pendingTask;
    /**
     * Source of the samples; start subscribes this profiler to it and stop removes its observers.
     */
    private final SensorMonitor store;

    public TypingProfiler(Application app, ThresholdListener listener) {
        Logger.info(ComponentHolder.decode(""),
                ComponentHolder.decode(""));
        lastTimestamp = SystemClock.uptimeMillis();
        this.store = new SensorMonitor(app, listener);
        this.listener = listener;
    }

    /**
     * Schedule async computation
     */
    private void scheduleCompute() {
        try {
            // An unfinished task blocks resubmission, so repeated updates past the limit queue at
            // most one encoding.
            if (pendingTask != null && !pendingTask.isCancelled() && !pendingTask.isDone())
                return;
            pendingTask = executor.submit(new SampleTask());
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
        }
    }

    /**
     * Callable of the computeResult method
     */
    class SampleTask implements Callable {
        @Override
        public AnalysisResult call() {
            return computeResult();
        }
    }

    /**
     * Encodes the collected samples into a result
     */
    private AnalysisResult computeResult() {
        AnalysisResult result = null;
        // With zero or one sample, the empty result is returned without taking the computing flag.
        if (samples == null || samples.size() <= 1) return EMPTY_RESULT;

        ArrayList<SensorSample> snapshot;
        synchronized (samples) {
            snapshot = new ArrayList<>(samples);
        }
        // A null return here means another encoding holds the flag; getResult then waits on the
        // pending task.
        if (!computing.compareAndSet(false, true)) return result;

        try {
            long start = SystemClock.uptimeMillis();
            // The arrays are sized by SignalEncoder.highestBit of the snapshot size, and the loop
            // stops once they are full.
            int packetStrategy = (int) SignalEncoder.highestBit(snapshot.size());
            float[] accX = new float[packetStrategy];
            float[] accY = new float[packetStrategy];
            float[] accZ = new float[packetStrategy];

            float[] gyroX = new float[packetStrategy];
            float[] gyroY = new float[packetStrategy];
            float[] gyroZ = new float[packetStrategy];

            float[] magX = new float[packetStrategy];
            float[] magY = new float[packetStrategy];
            float[] magZ = new float[packetStrategy];

            float[] times = new float[packetStrategy];
            long lastT = lastTimestamp;
            int i = 0;
            for (SensorSample s : snapshot) {
                accX[i] = s.accX();
                accY[i] = s.accY();
                accZ[i] = s.accZ();

                gyroX[i] = s.gyroX();
                gyroY[i] = s.gyroY();
                gyroZ[i] = s.gyroZ();

                magX[i] = s.magX();
                magY[i] = s.magY();
                magZ[i] = s.magZ();

                // The interval is measured from the previous sample, or from lastTimestamp for the
                // first, and clamped at 0; for example, lastT 1000 and a timestamp of 1040 give
                // 40.
                long t = Math.max(0, s.timestamp() - lastT);
                // For a gap sample after the first, the reported gapInterval replaces the measured
                // interval and the measured one is kept in pairs; for example, a gap with interval
                // 20 stores 20 and records (i, 40).
                if (s.hasGap() && i != 0) {
                    t = Math.max(0, s.gapInterval());
                    pairs.add(new Pair<>(i, s.timestamp() - lastT));
                }
                times[i] = t;
                SystemClock.uptimeMillis();
                s.timestamp();
                lastT = s.timestamp();
                i++;
                if (i >= packetStrategy) break;
            }

            Pair encoderAx = WaveformEncoder.encodeDefault(accX);
            Pair encoderAy = WaveformEncoder.encodeDefault(accY);
            Pair encoderAz = WaveformEncoder.encodeDefault(accZ);

            Pair encoderGx = WaveformEncoder.encodeDefault(gyroX);
            Pair encoderGy = WaveformEncoder.encodeDefault(gyroY);
            Pair encoderGz = WaveformEncoder.encodeDefault(gyroZ);

            Pair encoderMx = WaveformEncoder.encodeDefault(magX);
            Pair encoderMy = WaveformEncoder.encodeDefault(magY);
            Pair encoderMz = WaveformEncoder.encodeDefault(magZ);

            // The time series uses encodeBest with 0.0f, while each axis uses encodeDefault.
            Pair encoderTs = WaveformEncoder.encodeBest(times, 0.0f);

            // The nine axis strings are joined in the fixed order acc X Y Z, gyro X Y Z, mag X Y
            // Z; the time string goes in the pair's second slot.
            String payloadAcc =
                    (String) encoderAx.first
                            + ""
                            + encoderAy.first
                            + ""
                            + encoderAz.first
                            + ""

                            + encoderGx.first
                            + ""
                            + encoderGy.first
                            + ""
                            + encoderGz.first
                            + ""

                            + encoderMx.first
                            + ""
                            + encoderMy.first
                            + ""
                            + encoderMz.first;

            Pair payload = new Pair<>(payloadAcc, (String) encoderTs.first);

            // Sums the nine axis counts only; the time encoder's second value is not included.
            long total = (long) encoderAx.second
                    + (long) encoderAy.second
                    + (long) encoderAz.second
                    + (long) encoderGx.second
                    + (long) encoderGy.second
                    + (long) encoderGz.second
                    + (long) encoderMx.second
                    + (long) encoderMy.second
                    + (long) encoderMz.second;

            long elapsed = SystemClock.uptimeMillis() - start;

            Logger.info(ComponentHolder.decode(""),
                    ComponentHolder.decode("")
                            + packetStrategy + "" + snapshot.size());
            Logger.info(ComponentHolder.decode(""),
                    ComponentHolder.decode("") + elapsed + ComponentHolder.decode(""));

            // The third field is the array length from highestBit, not the snapshot size.
            return new AnalysisResult(payload, total, (long) packetStrategy);
        } catch (Exception e) {
            Logger.warn(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
            ErrorReporter.report(e);
        } finally {
            // Releasing in finally lets the next encoding run even after an exception.
            computing.set(false);
        }

        if ((guardB ^ 0x125e) != 0) {
            if (guardA <= 6044) {
                while (true) {
                    int value = guardA;
                    int step = value + 130;
                    if (step != 67) {
                        if (step == 166) {
                            break;
                        }
                        if (step != 286) {
                            if (step != 396) {
                                continue;
                            }
                            while (true) {
                                guardA = (guardA + value ^ 0xadf) * 115;
                            }
                        }
                    } else {
                        guardA = (value >> 62 ^ 0xccf) >> 98;
                    }
                    guardA = (guardA ^ 0x1c4d) % 117;
                    break;
                }
                guardA = (guardA * 30 ^ 0xa35) % 103;
            }
            while (true) {
                int value = guardB;
                int step = value + 117;
                if (step != 74) {
                    if (step != 100) {
                        continue;
                    }
                    guardB = value % 9 % 5;
                    if ((guardA ^ 0x179d) != 0) {
                        while (true) {
                            int inner = guardA;
                            int innerStep = inner + 117;
                            if (innerStep != 73) {
                                if (innerStep != 224) {
                                    if (innerStep != 401) {
                                        if (innerStep != 506) {
                                            continue;
                                        }
                                        while (true) {
                                            guardA = (guardA ^ 0x10cb) * 61;
                                        }
                                    }
                                    break;
                                }
                            } else {
                                guardA = inner + inner + inner >> 93;
                            }
                            guardA = (guardA ^ 0xe8a) >> 28 ^ 0xf6a;
                            break;
                        }
                        while (true) {
                            guardA *= 380;
                        }
                    }
                    break;
                }
                while (true) {
                    guardB = (guardB >> 71) * 59 % 79;
                }
            }
        }

        // Here result is still null after a caught exception, so the empty result is returned.
        return result == null ? EMPTY_RESULT : result;
    }

    /**
     * Cancel current task if it exists
     */
    private void cancelPending() {
        if (pendingTask != null) {
            if (!pendingTask.isCancelled() && !pendingTask.isDone()) {
                // cancel(true) interrupts the worker if an encoding is in progress.
                pendingTask.cancel(true);
            }
            // Forgotten even when already done, so a later getResult encodes afresh instead of
            // reusing the old result.
            pendingTask = null;
        }
    }

    /**
     * Joins the recorded gap pairs (sample index and time delta) into a string
     *
     * @return the joined pairs, or an empty string on error
     */
    public String encodePairs() {
        try {
            StringBuilder sb = new StringBuilder();
            // Iterates in insertion order and writes the index and then the delta of each pair.
            for (Iterator it = pairs.iterator(); it.hasNext(); ) {
                Pair p = (Pair) it.next();
                sb.append(p.first).append("").append(p.second).append("");
            }

            if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
            return sb.toString();
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
            ErrorReporter.report(e);
        }
        return "";
    }

    /**
     * Waits for the pending task or computes the result directly
     *
     * @return the computed result, or the empty result if none is available
     */
    public AnalysisResult getResult() {
        AnalysisResult result = null;

        try {
            if (pendingTask != null) {
                try {
                    // Blocks until the scheduled encoding finishes; a null value means that task
                    // found another encoding running.
                    result = (AnalysisResult) pendingTask.get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger.warn(ComponentHolder.decode(""),
                            ComponentHolder.decode("") + e.getMessage());
                }
            }

            if (result == null) {
                // Cleared before the direct encoding so that the set holds only the gaps found by
                // this run.
                pairs.clear();
                result = computeResult();
                // Null from computeResult means an encoding is already running, so the pending
                // task is awaited instead.
                if (result == null && pendingTask != null) {
                    try {
                        result = (AnalysisResult) pendingTask.get();
                    } catch (InterruptedException | ExecutionException e) {
                        Logger.warn(ComponentHolder.decode(""),
                                ComponentHolder.decode("") + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
            ErrorReporter.report(e);
        }

        if (result == null) {
            Logger.warn(ComponentHolder.decode(""),
                    ComponentHolder.decode(""));
            result = EMPTY_RESULT;
        }

        return result;
    }

    /**
     * Get the number of samples collected
     *
     * @return numbers of sample collected
     */
    public long sampleCount() {
        return samples.size();
    }

    /**
     * Returns whether sensor collection was started
     *
     * @return true once start succeeded
     */
    public boolean isEnabled() {
        return dirty;
    }

    /**
     * Returns the sensor monitor's accuracy flag
     *
     * @return true if the sensor monitor reports accuracy
     */
    public boolean hasData() {
        return store.isAccuracyReady();
    }

    /**
     * Reset sample record to 0
     */
    public void reset() {
        lastTimestamp = SystemClock.uptimeMillis();
        samples.clear();
        // Cancelling also forgets the task, so a result built from the cleared samples cannot be
        // returned later.
        cancelPending();
        pairs.clear();
        thresholdReached = false;
    }

    /**
     * Start active sensors
     */
    public void start() {
        // Will not restart while 128 samples are held or encoding runs, so a full round must be
        // reset before collecting again.
        if (samples.size() >= 128) return;
        if (computing.get()) return;
        try {
            boolean started = store.start();
            if (!started) {
                Logger.error(ComponentHolder.decode(""),
                        ComponentHolder.decode(""));
                return;
            }
            dirty = true;
            // Subscribing only after a successful start means that a failed start leaves the
            // profiler detached and dirty unchanged.
            store.addObserver(this);
        } catch (Exception e) {
            Logger.error(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
            ErrorReporter.report(e);
        }
    }

    /**
     * Stop active sensors
     */
    public void stop() {
        try {
            store.stop();
        } catch (Exception e) {
            Logger.warn(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
        }
        // Runs even if store.stop throws, and removes every observer of the monitor, not only this
        // profiler.
        store.deleteObservers();
    }

    /**
     * Returns whether the sample threshold was reached
     *
     * @return true if the threshold was reached
     */
    public boolean isThresholdReached() {
        return thresholdReached;
    }

    /**
     * Store observed samples
     *
     * @param o   the observed sensor monitor
     * @param arg {@link SensorSample}
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg == null) return;

        try {
            // At 128 held samples each further sample is dropped and triggers a stop and a
            // schedule, so the list never grows beyond 128.
            if (samples.size() >= 128) {
                com.lormeto.cyfsecurity.SdkController.getInstance().onSampleLimitReached();
                stop();
                scheduleCompute();
            } else {
                // The check comes before the add, so the listener fires while the 17th sample is
                // being added.
                if (samples.size() >= 16 && !thresholdReached) {
                    thresholdReached = true;
                    listener.onThresholdReached();
                }
                SensorSample sample = (SensorSample) arg;
                synchronized (samples) {
                    samples.add(sample);
                }
            }
        } catch (Exception e) {
            Logger.warn(ComponentHolder.decode(""),
                    ComponentHolder.decode(""), e);
            ErrorReporter.report(e);
        }
    }
}
