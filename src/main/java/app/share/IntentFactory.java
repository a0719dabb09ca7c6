/*
 * Builds a share chooser with no title that reports the chosen target through the given
 * IntentSender.
 */
package app.share;

import android.content.Intent;
import android.content.IntentSender;

public final class IntentFactory {
    public static Intent createChooser(Intent intent, IntentSender chooserCallback) {
        return Intent.createChooser(intent, null, chooserCallback);
    }
}
