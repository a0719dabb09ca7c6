// Stand-in for the ad SDK's activity that hosts its screens (offer wall and the like): it shows the
// screen named in its extras as a plain placeholder with a Close button.
package com.appbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppBrainActivity extends Activity {
    /** Starts the activity with the screen's arguments. */
    public static void d(Activity activity, Bundle args) {
        activity.startActivity(new Intent(activity, AppBrainActivity.class).putExtras(args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFF263238);
        TextView screen = new TextView(this);
        screen.setText(String.valueOf(getIntent().getStringExtra("screen")));
        screen.setTextColor(0xFFFFFFFF);
        screen.setGravity(Gravity.CENTER);
        layout.addView(screen, new LinearLayout.LayoutParams(-1, 0, 1f));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        layout.addView(close, -1, -2);
        setContentView(layout);
    }
}
