// Stand-in for the ad SDK's remote log event message.
package app.proto;

public final class LogEvent {
  public int bitField0_;
  public int type;
  public String message_ = "";

  public static final class Builder {
    public LogEvent instance = new LogEvent();

    public void copyOnWrite() {
    }
  }
}
