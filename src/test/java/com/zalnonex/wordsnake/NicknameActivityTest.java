package com.zalnonex.wordsnake;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import host.GameActivityBase;
import host.GameActivityBaseTest;

import java.time.Duration;

import model.ActivityEvents;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NicknameActivityTest {
  private final Bundle[] results = new Bundle[2];
  private ActivityController<GameActivityBaseTest.TestHost> game;

  @Before
  public void setUp() {
    ActivityEvents.getInstance().listeners.clear();
    for (int code = 2; code <= 3; code++) {
      final int index = code - 2;
      ActivityEvents.getInstance().listeners.add(new ActivityEvents.ResultListener(code) {
        @Override
        public void onResult(Bundle result) {
          results[index] = result;
        }
      });
    }
    game = Robolectric.buildActivity(GameActivityBaseTest.TestHost.class).setup();
  }

  private NicknameActivity open() {
    game.pause();
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), NicknameActivity.class)
        .putExtra("Nickname", "Ann");
    return Robolectric.buildActivity(NicknameActivity.class, intent).setup().get();
  }

  private void backToGame() {
    game.resume();
    for (int i = 0; i < 3; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(GameActivityBase.FRAME_MILLIS));
    }
  }

  @Test
  public void okHandsTheNicknameToTheGame() {
    NicknameActivity screen = open();
    EditText nickname = screen.findViewById(R.id.nickname);
    assertEquals("Ann", nickname.getText().toString());
    nickname.setText("Bob");
    screen.findViewById(R.id.ok).performClick();
    assertTrue(screen.isFinishing());
    backToGame();
    assertEquals("Bob", results[1].getString("NicknameResult"));
    assertNull(results[0]);
  }

  @Test
  public void cancelClosesWithoutResult() {
    NicknameActivity screen = open();
    screen.findViewById(R.id.cancel).performClick();
    assertTrue(screen.isFinishing());
    backToGame();
    assertNull(results[1]);
  }
}
