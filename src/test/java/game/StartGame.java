package game;

import app.board.MainMenuScene;

import com.zalnonex.wordsnake.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start command (README): runs MainActivity under Robolectric, steps the game until the home
 * menu shows, prints the texts on the stage and stops. Not one of the tests (its name keeps it out
 * of `mvn test`): run it with `mvn -B -q test -Dtest=StartGame -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class StartGame {
    @Test
    public void start() throws InterruptedException {
        Player player = Player.start(MainActivity.class);
        player.stepUntil(() -> player.find(MainMenuScene.class) != null);
        System.out.println("The home menu shows:");
        for (String text : player.texts()) {
            System.out.println("  " + text);
        }
    }
}
