// Stand-in for Play Games' popup window location (compile only): where the games popups show.
package app.playgames.callbacks;

import android.os.Bundle;
import android.os.IBinder;

public final class WindowInfo {
    public int displayId;
    public IBinder windowToken;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public WindowInfo(int displayId) {
        this.displayId = displayId;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("displayId", displayId);
        bundle.putInt("left", left);
        bundle.putInt("top", top);
        bundle.putInt("right", right);
        bundle.putInt("bottom", bottom);
        return bundle;
    }
}
