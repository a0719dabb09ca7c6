// Stand-in for the ad SDK's remote log event message: type, time, severity and message.
package app.proto;

public final class LogEvent {
  public int bitField0_;
  public int type;
  public long timestampMs_;
  public int severity_;
  public String message_ = "";

  public static Builder newBuilder() {
    return new Builder();
  }

  /** Edits go to instance (copyOnWrite comes first, as with the SDK's other builders). */
  public static final class Builder {
    public LogEvent instance = new LogEvent();

    public void copyOnWrite() {
    }

    public Builder setMessage(String message) {
      instance.bitField0_ |= 1;
      instance.message_ = message;
      return this;
    }

    public LogEvent build() {
      return instance;
    }
  }
}
