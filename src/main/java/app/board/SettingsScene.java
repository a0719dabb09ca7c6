/*
 * Builds the settings popup: buttons for the tutorial and nickname editor, plus sound and hint
 * toggles whose state lives in the shared GameContext and is saved to preferences on each change.
 * A listener stores nickname results while the popup is on a stage, registered and removed in
 * setStage. refreshLabels rewrites the two status labels from the current flags and runs once at
 * construction and after each toggle.
 */
package app.board;

import android.content.Context;
import android.os.Bundle;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.ActivityEvents;

public final class SettingsScene extends PopupScene
{
    public final Label soundLabel;
    public final Label hintLabel;
    public final GameContext game;

    /**
     * Stores whatever "NicknameResult" the bundle carries, which NicknameClick later reads back as
     * the saved nickname.
     */
    public final ActivityEvents.Listener nicknameListener = new ActivityEvents.Listener(3)
    {
        @Override
        public void onEvent(Bundle result)
        {
            String nick = result.getString("NicknameResult");
            game.settings.preferences.edit()
                    .putString("MultiplayerNickname", nick)
                    .apply();
        }
    };

    public SettingsScene(final GameContext game)
    {
        super(game);
        // Assigned right after super, since refreshLabels and nicknameListener read this field
        // rather than the constructor parameter.
        this.game = game;

        Context context = game.activity;
        Actor tutorial = game.createButton(context.getString(R.string.tutorial));
        tutorial.addListener(new TutorialClick(game));

        Actor changeNickname = game.createButton(context.getString(R.string.nickname));
        changeNickname.addListener(new NicknameClick(game));

        Label.LabelStyle labelStyle = new Label.LabelStyle(game.mainFont, GameContext.shadowColor);

        // Created with no text; refreshLabels at the end of the constructor fills it in.
        soundLabel = new Label(null, labelStyle);
        ImageButton.ImageButtonStyle style = new ImageButton.ImageButtonStyle(game.createButtonStyle("btn-small.png"));
        style.imageUp = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-sound.png")));
        // The checked look is the off state, so the button is checked when sound is disabled.
        style.imageChecked = new TextureRegionDrawable(new TextureRegion(game.getTexture("icon-mute.png")));

        final ImageButton soundToggle = new ImageButton(style); {
            // Set before the listener is attached, so the initial state fires no change handler
            // and writes nothing to preferences.
            soundToggle.setChecked(!game.soundEnabled);
            soundToggle.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
                    boolean soundEnabled = !soundToggle.isChecked();
                    game.soundEnabled = soundEnabled;
                    // apply saves in the background, while the in-memory flag above takes effect
                    // at once.
                    game.settings.preferences.edit()
                            .putBoolean("SoundEnabled", soundEnabled)
                            .apply();
                    refreshLabels();
                }
            });
        }

        Table soundBox = new Table();
        soundBox.add(soundToggle);
        soundBox.add(soundLabel).left();

        hintLabel = new Label(null, labelStyle);

        // A fresh style object is needed because the sound button keeps a reference to the first
        // one; editing that one would swap the sound icons too.
        style = new ImageButton.ImageButtonStyle(game.createButtonStyle("btn-small.png"));
        style.imageUp = new TextureRegionDrawable(new TextureRegion(game.getTexture("hint.png")));
        style.imageChecked = new TextureRegionDrawable(new TextureRegion(game.getTexture("hint_off.png")));

        final ImageButton hintToggle = new ImageButton(style); {
            hintToggle.setChecked(!game.hintEnabled);
            hintToggle.addListener(new ChangeListener() {
                @Override
                public void changed(ChangeEvent event, Actor actor) {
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
        hintBox.add(hintLabel).left();

        content.add(tutorial);
        content.row();
        content.add(changeNickname).spaceTop(8);
        content.row();
        content.add(soundBox).left().spaceTop(64);
        content.row();
        content.add(hintBox).left().spaceTop(16);

        refreshLabels();
    }

    @Override
    public final void setStage(Stage stage)
    {
        super.setStage(stage);
        // nickname results are only received while on a stage
        if(stage == null)
        {
            ActivityEvents.getInstance().listeners.removeValue(nicknameListener, true);
        }
        else
        {
            // Appends the listener as one element; removeValue with identity comparison takes it
            // back out once the popup leaves the stage.
            ActivityEvents.getInstance().listeners.addAll(new ActivityEvents.Listener[]{nicknameListener}, 0, 1);
        }
    }

    public final void refreshLabels()
    {
        Context context = game.activity;
        // For example, with sound on and hints off the labels show the sound_on and hint_disabled
        // strings.
        soundLabel.setText(context.getString(game.soundEnabled? R.string.sound_on: R.string.sound_off));
        hintLabel.setText(context.getString(game.hintEnabled? R.string.hint_enabled: R.string.hint_disabled));
    }
}
