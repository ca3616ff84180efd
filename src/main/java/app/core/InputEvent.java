package app.core;

/** One text change seen by TextChangeObserver: when, where and of which kind (0-5). */
class InputEvent {
    final long time;
    final String text;
    final int source;
    final String label;
    final int type;

    InputEvent(long time, String text, int source, String label, int type) {
        this.time = time;
        this.text = text;
        this.source = source;
        this.label = label;
        this.type = type;
    }
}
