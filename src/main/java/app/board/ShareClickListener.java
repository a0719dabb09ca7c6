/*
 * A scene2d ChangeListener that, when its actor reports a change, passes the stored share text and
 * url, with the screen's activity, to ShareHelper.share.
 */
package app.board;

import share.ShareHelper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/** Hands the result to the share chooser. */
public final class ShareClickListener extends ChangeListener {
    public final LevelCompleteScreen screen;
    public final LevelCompleteScreen.ShareContent share;

    public ShareClickListener(LevelCompleteScreen screen, LevelCompleteScreen.ShareContent share) {
        this.screen = screen;
        this.share = share;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        // The activity is read through screen.app at click time, not when the listener is built.
        ShareHelper.share(screen.app.activity, share.text, share.url);
    }
}
