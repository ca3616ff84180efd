/*
 * Immutable value holding one touch pointer: its action, time offset, kind, pointer count,
 * coordinates, tool type, device id and source. These are read back through package-private
 * getters.
 */
package app.core;

/** One recorded touch pointer: what TouchRecorder serialises. */
final class PointerSample {

    private final int action;
    private final long timeDelta;
    private final int kind;
    private final int pointerCount;
    private final float y;
    private final float x;
    private final int toolType;
    private final int deviceId;
    private final int source;

    /**
     * The parameter order puts y before x, so a call site that passes x first silently transposes
     * the recorded point.
     */
    PointerSample(int action, long timeDelta, int kind, int pointerCount, float y, float x,
                  int toolType, int deviceId, int source, float size) {
        this.action = action;
        this.timeDelta = timeDelta;
        this.kind = kind;
        this.pointerCount = pointerCount;
        this.y = y;
        this.x = x;
        this.toolType = toolType;
        this.deviceId = deviceId;
        this.source = source;
    }

    /**
     * Getters return the constructor's values unchanged; nothing here scales or converts them.
     */
    int getAction() { return action; }

    long getTimeDelta() { return timeDelta; }

    int getKind() { return kind; }

    int getPointerCount() { return pointerCount; }

    float getY() { return y; }

    float getX() { return x; }

    int getToolType() { return toolType; }

    int getDeviceId() { return deviceId; }

    int getSource() { return source; }
}
