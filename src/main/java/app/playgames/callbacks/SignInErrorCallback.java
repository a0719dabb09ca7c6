/*
 * Answers a quest-accepted reply with a StatusOnlyResult whose Status wraps the reply's status
 * code and no message; the QuestInfo argument is not passed on.
 */
package app.playgames.callbacks;

import app.playgames.achievements.QuestInfo;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class SignInErrorCallback extends GamesCallbacks.ResultCallback<Object> {
    public SignInErrorCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void onQuestAccepted(int statusCode, QuestInfo quest) {
        deliverResult(new GamesCallbacks.StatusOnlyResult(new Status(statusCode, null)));
    }
}
