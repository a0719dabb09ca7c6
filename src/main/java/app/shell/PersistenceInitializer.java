/*
 * Wires persistence and sign-in for a BaseActivity: builds a GameHelper given a
 * RunnableDispatcher, a MergingLocalSaveStore using the VersionedMerger, and a ZenvaDexStore
 * joining that store with the helper's API client. It then installs the store as the activity's
 * persister and the helper as its session.
 */
package app.shell;

import app.zenvadex.ZenvaDexStore;
import app.zenvadex.MergingLocalSaveStore;
import app.zenvadex.StateMerges;

import app.common.ValueCallback;

import app.state.StateStore;

import protolite.Parser;

import pending.PendingState;

import signin.GameHelper;

public final class PersistenceInitializer implements ValueCallback {
    @Override
    public final void accept(Object o) {
        BaseActivity baseActivity = (BaseActivity) o;
        RunnableDispatcher runnableDispatcher = new RunnableDispatcher();
        GameHelper gameHelper = new GameHelper(baseActivity, baseActivity, runnableDispatcher);
        StateMerges.VersionedMerger<PendingState> merger = new StateMerges.VersionedMerger<>();
        // persistence must already be set, as onCreate does just before this call; otherwise the
        // persister assignment throws NullPointerException.
        StateStore stateStore = baseActivity.persistence;
        PendingState defaultState = PendingState.DEFAULT_INSTANCE;
        Parser parser = defaultState.parser();
        MergingLocalSaveStore localStore = new MergingLocalSaveStore<>(baseActivity, defaultState.parser(), merger.merger);
        stateStore.persister = new ZenvaDexStore(baseActivity, gameHelper.helper.getApiClient(), localStore, merger, parser);
        baseActivity.session = gameHelper;
    }
}
