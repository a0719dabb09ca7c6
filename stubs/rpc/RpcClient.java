// Stand-in for the ad SDK's server client: a message is POSTed to the server's path and action and
// the reply is read as the given message type. Without a server named by the settings
// (ServerConfig.baseUrl), the in-process app.ads3.AdServer answers.
package rpc;

import app.ads3.AdServer;

import cmn.HttpClient;
import cmn.ServerConfig;

import java.io.IOException;

import remote.ServerException;

import protolite.GeneratedMessageLite;

public final class RpcClient {
    public final ServerConfig config;

    public RpcClient(ServerConfig config) {
        this.config = config;
    }

    public <T extends GeneratedMessageLite> T call(GeneratedMessageLite message, T defaultInstance) throws IOException, ServerException {
        String base = config.baseUrl();
        String url = (base != null ? base : AdServer.start()) + config.pathAndAction();
        HttpClient.Response response = HttpClient.getInstance().post(url, message.toByteArray());
        if (response.statusCode != 200) {
            throw new ServerException(response.statusCode);
        }
        return GeneratedMessageLite.parseFrom(defaultInstance, response.body);
    }
}
