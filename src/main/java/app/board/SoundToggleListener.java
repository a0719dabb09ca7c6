package app.board;

import game.GameScreen;

public final class SoundToggleListener extends g4.d_2 {

    public final GameScreen game;
    public final f4.b_2 button;

    public SoundToggleListener(GameScreen game, f4.b_2 button) {

        this.game = game;
        this.button = button;
    }

    @Override
    public final void b() {

        // Inverse of the button field, the same mapping TopBar uses to set it from
        // game.soundEnabled.
        boolean enabled = !this.button.q0;
        GameScreen owner = this.game;
        owner.soundEnabled = enabled;
        // apply() writes in the background, so the flag is not on disk yet when this returns.
        owner.settings.preferences.edit().putBoolean("SoundEnabled", enabled).apply();
    }
}
