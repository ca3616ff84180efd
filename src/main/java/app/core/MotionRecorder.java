/*
 * Buffers paired accelerometer and magnetometer readings delivered through a SensorListener and
 * turns them into an encoded orientation time series. update() appends samples until 128 are held,
 * fires the ThresholdListener once per reset when a sample arrives with at least 16 already held,
 * and once full it stops the sensors and submits analysis to a single-thread executor.
 * analyzeMotion converts each sample to azimuth, pitch, roll and a time delta, then passes the
 * four series to WaveformEncoder. getResult prefers the background Future's value and otherwise
 * analyses on the calling thread, with the analyzing flag keeping two analyses from overlapping.
 * start() must be called to register sensors, and reset() empties the buffers and cancels pending
 * work.
 */
package app.core;

import android.app.Application;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.util.Pair;

import app.dsp.SignalEncoder;
import app.dsp.WaveformEncoder;

import com.lormeto.cyfsecurity.SdkCore;

import java.util.ArrayList;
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

public class MotionRecorder implements Observer {
    public static int cancelGuard = 8289;
    public static int analysisGuard = 4894;
    /**
     * Additions and the analysis copy both synchronize on this list, but size() is read without
     * the lock.
     */
    private final ArrayList motionSamples;
    private boolean started;
    private Future result;
    private final ExecutorService executor;
    /**
     * Insertion-ordered (index, raw interval) pairs for flagged samples; getGapString emits them
     * in that order, and reset and the inline path of getResult clear them.
     */
    private final Set gapMarks;
    /**
     * Held true for the whole of analyzeMotion; a second caller gets null instead of waiting, and
     * start() will not register sensors while it is set.
     */
    private final AtomicBoolean analyzing;
    private final ThresholdListener listener;
    private final SensorListener sensorListener;
    /**
     * Latched when the threshold listener fires so it fires only once until reset.
     */
    private boolean enoughSamples;
    /**
     * Baseline for the first sample's delta; set at construction and on every reset.
     */
    private long lastTimestamp;
    /**
     * Shared fallback with empty headers and zero checksum and length, returned for too few
     * samples, failures, or when nothing else is available.
     */
    private static final Telemetry.AnalysisResult emptyResult;

    static {
        emptyResult = new Telemetry.AnalysisResult(
        new Pair("", ""), 0L, 0L);
    }

    public MotionRecorder(Application app, ThresholdListener listener) {
        this.motionSamples = new ArrayList();
        this.gapMarks = new LinkedHashSet();
        this.executor = Executors.newSingleThreadExecutor();
        this.analyzing = new AtomicBoolean(false);
        Telemetry.Logger.info(StringResolver.resolve(""), StringResolver.resolve(""));
        lastTimestamp = SystemClock.uptimeMillis();
        sensorListener = new SensorListener(app, listener);
        this.listener = listener;
    }

    /**
     * Submits only when no task exists or the previous one finished or was cancelled, so repeated
     * buffer-full updates do not queue duplicate analyses.
     */
    private void startAnalysis() {
        try {
            if (result == null || result.isCancelled() || result.isDone()) {
                result = executor.submit(new AnalysisTask());
            }
        } catch (Exception e) {
            Telemetry.Logger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
        }
    }

    /**
     * Wraps analyzeMotion so it runs on the executor and its result can be fetched later through
     * the Future.
     */
    class AnalysisTask implements Callable {
        @Override
        public Telemetry.AnalysisResult call() {
            return analyzeMotion();
        }
    }

    private Telemetry.AnalysisResult analyzeMotion() {
        // Zero or one sample gives emptyResult; this size check happens before the lock is taken.
        if (motionSamples == null || motionSamples.size() <= 1) {
            return emptyResult;
        }
        ArrayList<MotionSample> copy;
        // Copying under the same lock update() uses lets the loop iterate without racing new
        // additions.
        synchronized (motionSamples) {
            copy = new ArrayList<MotionSample>(motionSamples);
        }

        // A null return tells getResult that another analysis is in progress and it should wait on
        // the Future instead.
        if (!analyzing.compareAndSet(false, true)) {
            return null;
        }

        try {
            long start = SystemClock.uptimeMillis();

            // Arrays are sized by SignalEncoder.highestBit of the sample count, and the loop stops
            // once that many slots are filled, so any later samples are not used.
            int size = (int) SignalEncoder.highestBit(copy.size());
            float[] azSamples = new float[size];
            float[] pitchSamples = new float[size];
            float[] rollSamples = new float[size];
            float[] deltaSamples = new float[size];
            // rMat receives the rotation matrix, r the inclination matrix, and orientation the
            // azimuth, pitch and roll in radians.
            float[] rMat = new float[9];
            float[] r = new float[9];
            float[] orientation = new float[3];
            long previousTimestamp = lastTimestamp;

            int idx = 0;
            for (MotionSample ms : copy){
                // getRotationMatrix returns false for unusable input such as near free fall; that
                // sample then contributes zeros to all four series.
                if (SensorManager.getRotationMatrix(rMat, r, ms.getAccelValues(), ms.getMagneticValues())) {
                    SensorManager.getOrientation(rMat, orientation);
                    float azimuth = (float) Math.toDegrees(orientation[0]);
                    float pitch = (float) Math.toDegrees(orientation[1]);
                    float roll = (float) Math.toDegrees(orientation[2]);
                    // Azimuth is negated and wrapped into [0, 360): an azimuth of 30 degrees
                    // becomes -30, then 330. Pitch is only negated and roll is kept as is.
                    azimuth *= -1;
                    if (azimuth < 0.0f) azimuth += 360f;
                    pitch *= -1;
                    azSamples[idx] = azimuth;
                    pitchSamples[idx] = pitch;
                    rollSamples[idx] = roll;
                    // Negative intervals, from out-of-order timestamps, are clamped to zero.
                    long interval = ms.getTimestamp() - previousTimestamp;
                    long delta = Math.max(0L, interval);

                    // Flagged samples other than the first use their start time as the delta and
                    // record the real interval; with idx 5, timestamp 1200 and previous 1000, the
                    // mark is (5, 200).
                    if (ms.isFlagged() && idx != 0) {
                        delta = Math.max(0L, ms.getStartTime());
                        gapMarks.add(new Pair(idx, ms.getTimestamp() - previousTimestamp));
                    }

                    deltaSamples[idx] = delta;
                } else {
                    azSamples[idx] = 0.0f;
                    pitchSamples[idx] = 0.0f;
                    rollSamples[idx] = 0.0f;
                    deltaSamples[idx] = 0.0f;
                }

                // The baseline advances even when the rotation matrix failed, so the next delta is
                // measured from this sample.
                previousTimestamp = ms.getTimestamp();
                ++idx;
                if (idx >= size) {
                    break;
                }
            }

            // Angle series use the default encoding and deltas the best encoding with 0.0f; each
            // Pair's first is a header string and its second a long, but only the three angle
            // longs are summed into the checksum.
            Pair azRes = WaveformEncoder.encodeDefault(azSamples);
            Pair pitchRes = WaveformEncoder.encodeDefault(pitchSamples);
            Pair rollRes = WaveformEncoder.encodeDefault(rollSamples);
            Pair deltaRes = WaveformEncoder.encodeBest(deltaSamples, 0.0f);
            String concatHeaders = (String) azRes.first + ""
                 + (String) pitchRes.first + ""
                 + (String) rollRes.first;
            Pair header = new Pair(concatHeaders, (String) deltaRes.first);
            long checksumTotal = (long) azRes.second
                 + (long) pitchRes.second
                 + (long) rollRes.second;

            long duration = SystemClock.uptimeMillis() - start;

            Telemetry.Logger.info(StringResolver.resolve(""),
                 StringResolver.resolve("")
                 + size + "" + copy.size());
            Telemetry.Logger.info(StringResolver.resolve(""),
                 StringResolver.resolve("") + duration + StringResolver.resolve(""));

            return new Telemetry.AnalysisResult(header, checksumTotal, (long) size);
        } catch (Exception e) {
            Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        } finally {
            // Clearing in finally lets later analyses run even after an exception.
            analyzing.set(false);
        }

        // Opaque guard; not entered with the initial value
        if ((analysisGuard ^ 0x131e) != 0) {
            while (true) {
                int guard = analysisGuard;
                int shifted = guard + 156;
                int next;
                if (shifted != 8) {
                    if (shifted != 171) {
                        continue;
                    }
                    next = (guard ^ 0x1238) % 61;
                } else {
                    next = guard >> 107 >> 28;
                }
                analysisGuard = next;
                break;
            }
        }
        return emptyResult;
    }

    /**
     * Interrupts a task that has not finished, then always drops the Future so the next
     * startAnalysis submits a fresh one.
     */
    private void cancelAnalysis() {
        if (result == null) return;
        if (!result.isCancelled()) {
            boolean done = result.isDone();

            // Opaque guard; not entered with the initial value
            if (cancelGuard <= 8288) {
                while (true) {
                    int guard = cancelGuard;
                    int shifted = guard + 39;
                    if (shifted != 76) {
                        if (shifted != 242) {
                            continue;
                        }
                    } else {
                        cancelGuard = (guard + guard >> 12) % 80;
                    }
                    cancelGuard = (cancelGuard >> 104) % 22;
                    break;
                }
            }

            if (!done) {
                result.cancel(true);
            }
        }
        result = null;
    }

    /**
     * Emits each gap mark's index and interval in insertion order; it returns an empty string when
     * there are no marks or on error.
     */
    public String getGapString() {
        try {
            StringBuilder sb = new StringBuilder();
            for (Object obj : gapMarks) {
                Pair pair = (Pair) obj;
                sb.append(pair.first);
                sb.append("");
                sb.append(pair.second);
                sb.append("");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } catch (Exception e) {
            Telemetry.Logger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        }
        return "";
    }

    /**
     * Blocks on the background Future first. If that is absent, fails or yields null, it analyses
     * on this thread. If that analysis is refused because the background task is busy, it waits on
     * the Future again, and emptyResult stands in when all paths give null.
     */
    public Telemetry.AnalysisResult getResult() {
        Telemetry.AnalysisResult result = null;
        try {
            if (this.result != null) {
                try {
                    result = (Telemetry.AnalysisResult) this.result.get();
                } catch (InterruptedException | ExecutionException ex) {
                    Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                }
            }

            if (result == null) {
                // Cleared before the inline run so the set holds only that run's marks.
                gapMarks.clear();
                result = analyzeMotion();
                if (result == null && this.result != null) {
                    try {
                        result = (Telemetry.AnalysisResult) this.result.get();
                    } catch (InterruptedException | ExecutionException ex) {
                        Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve("") + ex.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Telemetry.Logger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        }

        if (result == null) {
            Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""));
            result = emptyResult;
        }
        return result;
    }

    public long getSampleCount() {
        return motionSamples.size();
    }

    public boolean isStarted() {
        return started;
    }

    public boolean hasSensorData() {
        return sensorListener.hasSensorData();
    }

    /**
     * Starts a new recording window without unregistering sensors: the baseline moves to now,
     * pending analysis is cancelled and the threshold can fire again.
     */
    public void reset() {
        lastTimestamp = SystemClock.uptimeMillis();
        motionSamples.clear();
        cancelAnalysis();
        gapMarks.clear();
        enoughSamples = false;
    }

    public void start() {
        // Does nothing while the buffer is full or an analysis is running; if registration fails,
        // started stays false and no observer is added.
        if (motionSamples.size() >= 128 || analyzing.get()) return;
        try {
            boolean ok = sensorListener.register();
            if (!ok) {
                Telemetry.Logger.error(StringResolver.resolve(""), StringResolver.resolve(""));
                return;
            }
            started = true;
            sensorListener.addObserver(this);
        } catch (Exception e) {
            Telemetry.Logger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        }
    }

    /**
     * Observers are removed even if unregistering throws, so no further samples reach update();
     * started is not cleared.
     */
    public void stop() {
        try {
            sensorListener.unregister();
        } catch (Exception e) {
            Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""), e);
        }
        sensorListener.deleteObservers();
    }

    public boolean hasEnoughSamples() {
        return enoughSamples;
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data == null) return;
        try {
            if (motionSamples.size() >= 128) {
                SdkCore.getInstance().onMotionBufferFull();
                stop();
                startAnalysis();
                return;
            }
            if (motionSamples.size() >= 16 && !enoughSamples) {
                enoughSamples = true;
                listener.onThresholdReached();
            }
            MotionSample sample = (MotionSample) data;
            synchronized (motionSamples) {
                motionSamples.add(sample);
            }
        } catch (Exception e) {
            Telemetry.Logger.warn(StringResolver.resolve(""), StringResolver.resolve(""), e);
            ErrorReporter.report(e);
        }
    }
}
