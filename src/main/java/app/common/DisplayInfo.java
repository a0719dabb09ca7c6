/*
 * Platform layer for API 20 that adds the state of the primary display to the screen flags from
 * StorageInfo.
 */
package app.common;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

@TargetApi(20)
public class DisplayInfo extends StorageInfo {

    @Override
public int getScreenFlags(Context context) {
        int displayState = 0;
        try {
            Display[] displays =
                    ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE)).getDisplays();
            if (displays != null && displays.length > 0) {
                Display display = displays[0];
                // Prefer the valid display with id 0, otherwise any valid one
                for (int i = 1; i < displays.length; i++) {
                    if (displays[i].isValid()) {
                        if (displays[i].getDisplayId() == 0) {
                            display = displays[i];
                            break;
                        }
                        if (!display.isValid())
                            display = displays[i];
                    }
                }
                // Adding 1 keeps a known state non-zero, so 0 means no state was read. For
                // example, state 2 gives 5, which becomes 20 after the shift.
                displayState = display.getState() * 2 + 1;
            }
        } catch (Throwable foo) {
            // On any failure the state part is 0 and the inherited flags still come back.
            Preconditions.logWarning("Problem getting screenflags", foo);
        }
        // The display state goes above the two lowest bits
        return (displayState << 2) + super.getScreenFlags(context);
    }
}
