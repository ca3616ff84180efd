/*
 * Holds one paired accelerometer and magnetometer reading with a timestamp, a flag and a start
 * time for MotionRecorder's analysis. The arrays are stored as passed, without copying, so later
 * writes by the caller show through.
 */
package app.core;

class MotionSample {
    private float[] accelValues;
    private float[] magneticValues;

    private final long timestamp;

    private final int sensorType;

    /**
     * When set, MotionRecorder uses startTime rather than the timestamp gap as this sample's delta
     * and records a gap mark.
     */
    private final boolean flagged;

    private final long startTime;

    MotionSample(float[] accel, float[] mag, long time, int type, boolean flag, long start) {
        accelValues = accel;
        magneticValues = mag;
        timestamp = time;
        sensorType = type;
        flagged = flag;
        startTime = start;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getStartTime() {
        return startTime;
    }

    public float[] getAccelValues() {
        return accelValues;
    }

    public float[] getMagneticValues() {
        return magneticValues;
    }

    public boolean isFlagged() {
        return flagged;
    }
}
