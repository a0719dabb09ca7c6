package app.board;

import android.content.Context;
import android.os.Bundle;
import b3.ScreenStack;
import com.zalnonex.wordsnake.R;
import d4.Actor;
import d4.Stage;
import f4.ImageButton;
import f4.Label;
import f4.Table;
import g4.TextureRegionDrawable;
import g4.d_2;
import n3.TextureRegion;
import game.GameScreen;

/**
 * Settings popup with tutorial, nickname, sound and hint controls; each toggle updates the game
 * flag, the preferences and the labels.
 */
public final class SettingsScene extends BackgroundScene
{
    public final Label soundLabel;
    public final Label hintLabel;
    public final GameScreen game;

    /**
     * Stores a returned NicknameResult under MultiplayerNickname, the key NicknameClick reads
     * back.
     */
    public final ScreenStack.ResultListener nicknameListener = new ScreenStack.ResultListener(3)
    {
        @Override
        public void onResult(Bundle result)
        {
            String nick = result.getString("NicknameResult");
            game.settings.preferences.edit()
                    .putString("MultiplayerNickname", nick)
                    .apply();
        }
    };

    public SettingsScene(final GameScreen game)
    {
        super(game);
        this.game = game;

        Context context = game.activity;
        Actor tutorial = game.createButton(context.getString(R.string.tutorial));
        tutorial.addListener(new TutorialClick(game));

        Actor changeNickname = game.createButton(context.getString(R.string.nickname));
        changeNickname.addListener(new NicknameClick(game));

        Label.LabelStyle labelStyle = new Label.LabelStyle(game.font40, GameScreen.shadowColor);

        soundLabel = new Label(null, labelStyle);
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(game.createButtonStyle("btn-small.png"));
        style.p = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-sound.png")));
        style.q = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-mute.png")));

        final ImageButton soundToggle = new ImageButton(style); {
            // Checked means muted, so the button starts checked when sound is off; the listener
            // reads the new state with the same inversion.
            soundToggle.setChecked(!game.soundEnabled);
            soundToggle.addListener(new d_2() {
                @Override
                public void b() {
                    boolean soundEnabled = !soundToggle.isChecked();
                    game.soundEnabled = soundEnabled;
                    // The flag on game is set first, so refreshLabels shows the new value while
                    // apply saves the preference in the background.
                    game.settings.preferences.edit()
                            .putBoolean("SoundEnabled", soundEnabled)
                            .apply();
                    refreshLabels();
                }
            });
        }

        Table soundBox = new Table();
        soundBox.add(soundToggle);
        soundBox.add(soundLabel).h();

        hintLabel = new Label(null, labelStyle);

        style = new ImageButton.ImageButtonStyle(game.createButtonStyle("btn-small.png"));
        style.p = new TextureRegionDrawable(new TextureRegion(game.getTexture("hint.png")));
        style.q = new TextureRegionDrawable(new TextureRegion(game.getTexture("hint_off.png")));

        final ImageButton hintToggle = new ImageButton(style); {
            // Same inverted mapping as the sound toggle: checked means hints are off.
            hintToggle.setChecked(!game.hintEnabled);
            hintToggle.addListener(new d_2() {
                @Override
                public void b() {
                    boolean hintEnabled = !hintToggle.isChecked();
                    game.hintEnabled = hintEnabled;
                    game.settings.preferences.edit()
                            .putBoolean("HintEnabled", hintEnabled)
                            .apply();
                    refreshLabels();
                }
            });
        }

        Table hintBox = new Table();
        hintBox.add(hintToggle);
        hintBox.add(hintLabel).h();

        content.add(tutorial);
        content.row();
        content.add(changeNickname).i(8);
        content.row();
        content.add(soundBox).c().i(64);
        content.row();
        content.add(hintBox).c().i(16);

        // Both labels are created with null text; this gives them their first text.
        refreshLabels();
    }

    @Override
    public final void setStage(Stage stage)
    {
        super.setStage(stage);
        // nickname results are only received while on a stage
        if(stage == null)
        {
            // Removal compares by identity, so it finds this scene's own listener instance.
            ScreenStack.getInstance().listeners.removeValue(nicknameListener, true);
        }
        else
        {
            ScreenStack.getInstance().listeners.addAll(new ScreenStack.ResultListener[]{nicknameListener}, 0, 1);
        }
    }

    /**
     * Called after every toggle so the text follows the current game flags.
     */
    public final void refreshLabels()
    {
        Context context = game.activity;
        soundLabel.setText(context.getString(game.soundEnabled? R.string.sound_on: R.string.sound_off));
        hintLabel.setText(context.getString(game.hintEnabled? R.string.hint_enabled: R.string.hint_disabled));
    }
}
