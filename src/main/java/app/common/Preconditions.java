/*
 * Assertion and reporting helpers that format a throwable and its cause chain into one message and
 * hand it to an optional static Logger. Errors log at level 3 and warnings at level 2. Warnings
 * are also passed to cmn.Analytics.warn even when no logger is set. A failed checkState logs level
 * 1 with no message and then throws. Exceptions thrown by the Logger itself are swallowed.
 */
package app.common;

public final class Preconditions {
    public static Logger logger;

    /**
     * A false expression only logs an error and returns; unlike checkState, it does not throw.
     */
    public static void checkArgument(String errorMessage, boolean expression) {
        if (!expression)
            reportError(errorMessage);
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            Logger current = logger;
            if (current != null) {
                try {
                    current.log(1, null);
                } catch(Throwable t) {}
            }
            // Thrown whether or not a logger is set, after any logging attempt.
            throw new IllegalStateException((String) null);
        }
    }

    public static void checkArgumentWarn(String errorMessage, boolean expression) {
        if (!expression)
        {
            reportWarning(errorMessage);
        }
    }

    public static void reportError(String message) {
        Throwable throwable = new IllegalStateException(message);
        logError("", throwable);
    }

    public static void logError(String message, Throwable throwable) {
        String msg;

        // With a prefix the text becomes "prefix chain"; for example, AppProperties passes
        // "initManifestData" followed by the exception chain.
        if (!android.text.TextUtils.isEmpty(message)) {
            msg = message + " " + buildCauseChain(throwable);
            throwable = new IllegalStateException(msg);
        } else {
            msg = buildCauseChain(throwable);
        }

        // A local copy keeps the null check and the call on the same Logger, even if the field is
        // reset concurrently.
        Logger current = logger;

        if (current != null) {
            try {
                current.log(3, msg);
            } catch(Throwable t) {}
        }
    }

    /**
     * Joins the throwable and each of its causes with " < "; for example, an IllegalStateException
     * caused by an IOException gives "java.lang.IllegalStateException: a < java.io.IOException:
     * b".
     */
    public static String buildCauseChain(Throwable throwable) {
        StringBuilder sb = new StringBuilder(throwable.toString());

        Throwable cause;
        while((cause=throwable.getCause()) != null) {
            throwable = cause;
            sb.append(" < ");
            sb.append(throwable.toString());
        }

        return sb.toString();
    }

    public static void reportWarning(String message) {
        Throwable throwable = new IllegalStateException(message);
        logWarning("", throwable);
    }

    public static void logWarning(String message, Throwable throwable) {
        String msg;
        if (!android.text.TextUtils.isEmpty(message)) {
            msg = message + " " + buildCauseChain(throwable);
            throwable = new IllegalStateException(msg);
        } else {
            msg = buildCauseChain(throwable);
        }

        Logger current = logger;

        if (current != null) try {current.log(2, msg);} catch (Throwable ignored) {}

        cmn.Analytics.warn("Preconditions warning", throwable);
    }

    // Levels passed: 1 for a failed state check, 2 for warnings, 3 for errors
    public interface Logger {
        void log(int level, String output);
    }
}
