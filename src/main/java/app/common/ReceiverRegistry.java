/*
 * Registers a receiver with RECEIVER_NOT_EXPORTED, so other apps cannot deliver broadcasts to it.
 */
package app.common;

import android.content.Context;
import android.content.IntentFilter;

import receiver.EventReceiver;

public final class ReceiverRegistry {
    public static void register(Context context, EventReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
