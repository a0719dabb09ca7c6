/*
 * Lets the user edit a nickname: the field is prefilled from the launching intent, Cancel closes
 * the screen, and OK sends the text in a bundle to matching activity-event listeners on the game
 * thread before closing.
 */
package com.zalnonex.wordsnake;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.common.LifecycleActivity;

import model.ActivityEvents;

import com.badlogic.gdx.utils.Array;

import com.badlogic.gdx.Gdx;

public class NicknameActivity extends LifecycleActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_nickname);
    final EditText nickname = (EditText) findViewById(R.id.nickname);
    // A missing "Nickname" extra leaves the field empty.
    nickname.setText(getIntent().getStringExtra("Nickname"));
    findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NicknameActivity.this.finish();
      }
    });
    findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The text is read here on the UI thread, because the posted runnable runs on the game
        // thread and must not touch the view.
        final String nicknameStr = nickname.getText().toString();
        Gdx.app.postRunnable(new Runnable() {
          @Override
          public void run() {
            Bundle res = new Bundle();
            res.putString("NicknameResult", nicknameStr);
            // Listeners are iterated on the game thread, which keeps access to the shared listener
            // array on one thread.
            Array.ArrayIterator<ActivityEvents.Listener> iterator =
                ActivityEvents.getInstance().listeners.iterator();
            while (iterator.hasNext()) {
              ActivityEvents.Listener l = iterator.next();
              // Only listeners registered with request code 3 receive the result; any others are
              // skipped, and if there are none the text is dropped.
              if (l.requestCode == 3) {
                l.onEvent(res);
              }
            }
          }
        });
        // The activity closes right away and does not wait for the posted delivery to run.
        NicknameActivity.this.finish();
      }
    });
  }
}
