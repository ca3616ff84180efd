// Stand-in for the security SDK's result triple (the SDK core is not served): the signal encoders
// and recorders return an encoded text, a length or checksum, and a count in one object.
package app.util;

public class AnalysisResult {
  public final Object first;
  public final Object second;
  public final Object third;

  public AnalysisResult(Object first, Object second, Object third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }
}
