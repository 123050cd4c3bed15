// Stand-in for the SyteTia animation SDK's object-fit parser (the SDK is not served): "cover" and
// "fill" pick those fits; anything else is "contain".
package config;

public final class ObjectFitParser {
  public enum ObjectFit {
    CONTAIN,
    COVER,
    FILL
  }

  private ObjectFitParser() {
  }

  public static ObjectFit parse(String value) {
    if ("cover".equals(value)) {
      return ObjectFit.COVER;
    }
    if ("fill".equals(value)) {
      return ObjectFit.FILL;
    }
    return ObjectFit.CONTAIN;
  }
}
