// Stand-in for the video layer SDK (a player and renderer; no registry serves it): a player command given by code, with a value.
package i.a0.b.i0.b;

public class CodeCommand implements PlayerCommand {
  public final int code;
  public final Object value;

  public CodeCommand(int code, Object value) {
    this.code = code;
    this.value = value;
  }

  public int getCode() {
    return code;
  }

  public Object getValue() {
    return value;
  }
}
