// Stand-in for the ad SDK's servers: an HTTP server on the loopback address. The action "conf"
// answers a ConfigRequest with the MediationConfig put in for the ad location asked for (none: an
// empty reply, a config without ads); "prefs" answers with the remote settings update put in
// (settings); "server_debuglog" takes a debug log upload. The native ads put in per placement are
// what the ad database (AdDatabase) holds of this server.
package app.ads3;

import app.protobuf.ProtoMessage;
import app.proto.ConfigRequest;
import app.proto.MediationConfig;

import cmn.LoopbackServer;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import proto.PrefUpdate;

import protolite.GeneratedMessageLite;

public final class AdServer {
    /** The config served per ad location number. */
    public static final Map<Integer, MediationConfig> configs = new ConcurrentHashMap<>();
    /** The native ads served per placement (the ad location number). */
    public static final Map<Integer, NativeAdLoader.NativeAd> nativeAds = new ConcurrentHashMap<>();
    /** The config requests received. */
    public static final List<ConfigRequest> requests = new CopyOnWriteArrayList<>();
    /** The remote settings update that the next "prefs" call gets. */
    public static volatile PrefUpdate settings = new PrefUpdate();
    private static String url;

    private AdServer() {
    }

    /** Starts the server once and returns its base URL. */
    public static synchronized String start() {
        if (url == null) {
            url = LoopbackServer.start(AdServer::handle);
        }
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        int status = 404;
        String query = exchange.getRequestURI().getQuery();
        if ("action=prefs".equals(query) || "action=server_debuglog".equals(query)) {
            exchange.getRequestBody().readAllBytes();
            body = "action=prefs".equals(query) ? settings.toByteArray() : null;
            status = 200;
        } else if ("action=conf".equals(query)) {
            try {
                ConfigRequest request = ProtoMessage.parseFrom(
                        new GeneratedMessageLite.DefaultInstanceBasedParser<>(new ConfigRequest()), exchange.getRequestBody().readAllBytes());
                requests.add(request);
                MediationConfig config = configs.get(request.request.location);
                body = config == null ? new byte[0] : config.toByteArray();
                status = 200;
            } catch (Exception e) {
                status = 400;
            }
        }
        LoopbackServer.reply(exchange, status, body);
    }
}
