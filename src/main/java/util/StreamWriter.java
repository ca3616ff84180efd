/*
 * Sink for characters, strings, lines and longs; how they are written is up to implementations.
 */
package util;

public interface StreamWriter {

    void writeChar(char c);
    void writeString(String s);
    void writeLine(String s);
    void writeLong(long v);
}
