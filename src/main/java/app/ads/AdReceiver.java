/*
 * Broadcast receiver whose onReceive takes no action on any context or intent it is given.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AdReceiver extends BroadcastReceiver {
    public static final int defaultFlags = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
