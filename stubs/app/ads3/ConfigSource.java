// Stand-in for the ad SDK's client of its mediation server: a request message is POSTed to the
// server's action and the reply's bytes come back. The server is the one that the system property
// cmn.serverUrl or the setting "medserver" names (ServerConfig.baseUrl), else the in-process
// AdServer.
package app.ads3;

import cmn.HttpClient;
import cmn.ServerConfig;

import java.io.IOException;

import protolite.MessageLite;

public final class ConfigSource {
    private static final ConfigSource INSTANCE = new ConfigSource();

    public static ConfigSource getInstance() {
        return INSTANCE;
    }

    public byte[] fetchBytes(MessageLite request, String action) throws IOException {
        ServerConfig server = ServerConfigs.mediationServer;
        String base = server.baseUrl() != null ? server.baseUrl() : AdServer.start();
        HttpClient.Response response =
                HttpClient.getInstance().post(base + server.pathAndAction() + action, request.toByteArray());
        if (response.statusCode != 200) {
            throw new IOException("Mediation server answered " + response.statusCode);
        }
        return response.body;
    }
}
