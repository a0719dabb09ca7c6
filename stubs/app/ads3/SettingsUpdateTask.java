// Stand-in for the ad SDK's remote settings fetch, run once the SDK's stores are loaded at each
// start: the ad SDK's server (ServerConfigs.appBrainServer, action "prefs") answers the device's
// environment with a settings update, which RemoteSettings applies.
package app.ads3;

import android.util.Log;

import cmn.ServerConfig;

import java.io.IOException;

import proto.PrefUpdate;

import remote.ServerException;

import rpc.RpcClient;

public final class SettingsUpdateTask implements Runnable {
    @Override
    public void run() {
        ServerConfig.Builder options = ServerConfigs.appBrainServer.toBuilder();
        options.action = "prefs";
        try {
            PrefUpdate update = new RpcClient(new ServerConfig(options))
                    .call(new RequestInfoBuilder().build(null, false), new PrefUpdate());
            RemoteSettings.Holder.INSTANCE.applyUpdate(update);
        } catch (IOException | ServerException e) {
            Log.w("AppBrain", "Remote settings not updated: " + e);
        }
    }
}
