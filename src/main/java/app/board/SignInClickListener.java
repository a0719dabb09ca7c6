package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/** The result screen's sign-in button: starts the player's sign-in to Play Games. */
public final class SignInClickListener extends ChangeListener {
    public final LevelCompleteScreen screen;

    public SignInClickListener(LevelCompleteScreen screen) {
        this.screen = screen;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor) {
        screen.app.signInClient.beginSignIn();
    }
}
