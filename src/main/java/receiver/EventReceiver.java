package receiver;

import android.content.BroadcastReceiver;

/**
 * Base of the receivers that ReceiverRegistry registers at run time.
 */
public abstract class EventReceiver extends BroadcastReceiver {
}
