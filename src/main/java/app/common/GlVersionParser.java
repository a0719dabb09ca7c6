package app.common;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.privacysandbox.ads.adservices.java.internal.DeferredCompletionHandler;
import androidx.privacysandbox.ads.adservices.java.internal.DeferredResolver;

import diagnostics.Diagnostics;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlinx.coroutines.Deferred;

/**
 * Parses OpenGL ES version strings.
 */
public final class GlVersionParser {
    public static boolean supported;

    public GlVersionParser() {
    }

    // We are trying to parse strings that look like this:
    // "OpenGL ES major.minor[.release]"
    // The release part is optional.
    public GlVersionParser(String glVersionString) {
        // Matches one to three single-digit parts. For example, "OpenGL ES 3.1 v2" gives group
        // "3.1", and "OpenGL ES 3.10" gives "3.1".
        parse("OpenGL ES (\\d(\\.\\d){0,2})", glVersionString);
    }

    /**
     * Matches the version string against the given pattern and parses the
     * dot-separated numbers of the first group.
     */
    public void parse(String pattern, String glVersionString) {

        Pattern compiledPattern = Pattern.compile(pattern);

        Matcher m = compiledPattern.matcher(glVersionString);
        if (m.find()) {
            // sVersion is the string containing the numbers
            // separated by the dot.
            String sVersion = m.group(1);

            // For "3.1" this gives ["3", "1"]. Defaults are 2 for the major part and 0 for the
            // others.
            String[] sVersions = sVersion.split("\\.");
            parseIntOrDefault(2, sVersions[0]);
            if (sVersions.length >= 2) {
            	parseIntOrDefault(0, sVersions[1]);
            }
            if (sVersions.length >= 3) {
                parseIntOrDefault(0, sVersions[2]);
            }
        } else {
        	// No OpenGL ES version was found.
        	Diagnostics.INSTANCE.reportNoMatch();
        }

    }

    /**
     * Returns defaultValue and reports the problem when sNumber is not a valid int.
     */
    public static int parseIntOrDefault(int defaultValue, String sNumber) {
        try {
            return Integer.parseInt(sNumber);
        } catch (NumberFormatException e) {
        	Diagnostics.INSTANCE.reportParseError();
			return defaultValue;
        	
        }
	}

	/**
	 * Wraps the given deferred result in a future that completes with it.
	 */
	public static CallbackToFutureAdapter.SafeFuture toFuture(Deferred deferred) {
		
		
		CallbackToFutureAdapter.Completer completer = new CallbackToFutureAdapter.Completer<>();

		CallbackToFutureAdapter.SafeFuture future = new CallbackToFutureAdapter.SafeFuture<>(completer);
		completer.future = future;
		completer.tag = DeferredResolver.class;

		try {
			// An exception thrown while registering with deferred goes to
			// future.delegate.setException instead of propagating; future is returned either way.
			deferred.invokeOnCompletion(new DeferredCompletionHandler(completer, deferred));
		    completer.tag = "Deferred.asListenableFuture";
			
		} catch (Exception ex) {

			future.delegate.setException(ex);
		}
		return future;
	}
}
