package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads3.AdsState;

import com.zalnonex.wordsnake.MainActivity;

import game.Player;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad SDK's banner view as an app embeds it (README): under MainActivity's content, with a few
 * options set through the setters, in the SDK's debug mode. Steps the main looper and prints what
 * the banner shows. Not one of the tests (its name keeps it out of `mvn test`): run it with
 * `mvn -B -q test -Dtest=StartBanner -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartBanner {
    @Test
    public void start() {
        Activity activity = Player.start(MainActivity.class).activity;
        AdsState.instance.debugMode = true;
        BannerViewHost banner = new BannerViewHost(activity);
        new StyleSetter(banner.controller, 3).run();
        new LayoutSetter(banner.controller, 2).run();
        new IndexSetter(banner.controller, 1).run();
        new AdTask(0, banner.controller, AdLocation.DEFAULT).run();
        activity.addContentView(banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("The banner (" + banner.getWidth() + "x" + banner.getHeight() + " px) shows:");
        print(banner);
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
