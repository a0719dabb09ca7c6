// Stand-in for the ad SDK's error reporter type (MarketUtils.crashLogger, which nothing sets).
package app.ads3;

public interface ErrorReporter {
}
