package graphics.egl;

import android.content.Context;
import android.view.View;

/**
 * Stands in for the backend's GL surface view: a plain focusable view. Nothing is drawn on it;
 * HostInput passes its touch and key events to the game's input processor.
 */
public final class GameSurfaceView extends View {
    public GameSurfaceView(Context context) {
        super(context);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }
}
