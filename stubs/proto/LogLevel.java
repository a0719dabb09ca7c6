// Stand-in for the ad SDK's log level enum: the number a priority is written as (Android's log
// priorities 2 to 7; anything else is 0, unknown).
package proto;

public final class LogLevel {
    public static int toNumber(int priority) {
        return priority >= 2 && priority <= 7 ? priority : 0;
    }
}
