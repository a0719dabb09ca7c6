// Stand-in for the ad SDK's client of its mediation server: a request message is POSTed to the
// server's action and the reply's bytes come back. The server is ServerConfigs.mediationServer when
// the system property cmn.serverUrl (ServerConfig.overrideUrl) names one, else the in-process
// AdServer.
package app.ads3;

import cmn.HttpClient;
import cmn.ServerConfig;

import java.io.IOException;

import u6.v_2;

public final class ConfigSource {
    private static final ConfigSource INSTANCE = new ConfigSource();

    public static ConfigSource getInstance() {
        return INSTANCE;
    }

    public byte[] fetchBytes(v_2 request, String action) throws IOException {
        String base = ServerConfig.overrideUrl != null ? ServerConfigs.mediationServer.toString()
                : AdServer.start() + AdServer.MEDIATION_PATH;
        HttpClient.Response response = HttpClient.getInstance().post(base + action, request.e());
        if (response.statusCode != 200) {
            throw new IOException("Mediation server answered " + response.statusCode);
        }
        return response.body;
    }
}
