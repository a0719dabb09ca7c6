/*
 * Turns game sound on or off from the top bar's toggle button and keeps the choice under
 * "SoundEnabled". The checked state shows the mute icon, so checked means sound off.
 */
package app.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import game.GameContext;

public final class SoundToggleListener extends ChangeListener {

    public final GameContext game;
    public final Button button;

    public SoundToggleListener(GameContext game, Button button) {

        this.game = game;
        this.button = button;
    }

    @Override
    public final void changed(ChangeEvent event, Actor actor) {

        // Read after the button has flipped its checked state for this click.
        boolean enabled = !this.button.isChecked();
        GameContext owner = this.game;
        owner.soundEnabled = enabled;
        owner.settings.preferences.edit().putBoolean("SoundEnabled", enabled).apply();
    }
}
