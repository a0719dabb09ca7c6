// Stand-in for the ad SDK's servers: an HTTP server on the loopback address. The action "conf"
// answers a ConfigRequest with the MediationConfig put in for the ad location asked for (none: an
// empty reply, a config without ads); "prefs" answers with the remote settings update put in
// (settings); "server_debuglog" takes a debug log upload.
package app.ads3;

import app.protobuf.ProtoMessage;
import app.proto.ConfigRequest;
import app.proto.MediationConfig;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import proto.PrefUpdate;

import u6.l_2;

public final class AdServer {
    /** The config served per ad location number. */
    public static final Map<Integer, MediationConfig> configs = new ConcurrentHashMap<>();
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
            try {
                HttpServer server =
                        HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", AdServer::handle);
                // The dispatcher thread takes its daemon flag from the thread that starts it.
                Thread starter = new Thread(server::start);
                starter.setDaemon(true);
                starter.start();
                starter.join();
                url = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return url;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = null;
        int status = 404;
        String query = exchange.getRequestURI().getQuery();
        if ("action=prefs".equals(query) || "action=server_debuglog".equals(query)) {
            exchange.getRequestBody().readAllBytes();
            body = "action=prefs".equals(query) ? settings.e() : null;
            status = 200;
        } else if ("action=conf".equals(query)) {
            try {
                ConfigRequest request = ProtoMessage.parseFrom(
                        new l_2.b_2<>(new ConfigRequest()), exchange.getRequestBody().readAllBytes());
                requests.add(request);
                MediationConfig config = configs.get(request.request.location);
                body = config == null ? new byte[0] : config.e();
                status = 200;
            } catch (Exception e) {
                status = 400;
            }
        }
        exchange.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }
}
