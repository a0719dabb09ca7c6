package app.util;

/** Formats a time in seconds as minutes and two-digit seconds, e.g. 75 as "1:15". */
public final class TimeFormat {
    public static String format(int seconds) {
        int s = seconds % 60;
        return seconds / 60 + (s < 10 ? ":0" : ":") + s;
    }
}
