package app.board;

import app.util.BackKey;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.GameState;
import model.Result;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

/**
 * The result screen of a finished puzzle (GameState.current). Once it has slid in, the time spent
 * is counted up (TimeSpentLayout), then UiTask adds the ranking and sign-in rows of a pack level,
 * share and the button that goes on. The sign-in row shows while the player is signed out.
 */
public final class LevelCompleteScreen extends Table implements GameContext.Callback {

    /** What share hands the share chooser: the text, with the link in it. */
    public static final class ShareContent {
        public String text;
        public String url;
    }

    public final GameContext app;
    public final GameState state;
    public final Result result;
    public Label topLabel;
    public Label infoLabel;
    public TextButton signInButton;

    public LevelCompleteScreen(GameContext app) {
        this.app = app;
        this.state = app.state;
        this.result = state.result;
        addActor(new Backdrop(app, null));
        top();
        padTop(64.0F);
        BackKey.attach(this, new Runnable() {
            @Override
            public void run() {
                state.quit();
            }
        });
    }

    @Override
    public void onComplete() {
        new TimeSpentLayout(this).run();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (signInButton != null) {
            boolean signedIn = app.signInClient.getSignInInfo().isSignedIn;
            topLabel.setText(result.puzzle.getTitle(app));
            infoLabel.setText(signedIn ? null : app.activity.getString(R.string.sign_in_info));
            signInButton.setVisible(!signedIn);
        }
    }
}
