/*
 * Opens the nickname editor activity, passing the saved multiplayer nickname, or the signed-in
 * user's name when none is stored, as the "Nickname" extra.
 */
package app.board;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.zalnonex.wordsnake.NicknameActivity;
import game.GameContext;

final class NicknameClick extends ChangeListener
{
    private final GameContext game;

    NicknameClick(GameContext game)
    {
        this.game = game;
    }

    @Override
    public void changed(ChangeEvent event, Actor actor)
    {
        Activity activity = game.activity;
        Intent intent = new Intent(activity, NicknameActivity.class);
        // SettingsScene writes this key when a "NicknameResult" arrives; the null default lets
        // TextUtils.isEmpty pick the fallback for both a missing and an empty value.
        String nickname = game.settings.preferences.getString("MultiplayerNickname", null);
        // fall back to the signed-in player's name when no nickname was set
        intent.putExtra("Nickname", TextUtils.isEmpty(nickname) ? game.signInClient.getSignInInfo().userName : nickname);
        activity.startActivity(intent);
    }
}
