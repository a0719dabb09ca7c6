// Stand-in helper shared by the server stand-ins (UpdateServer, app.ads3.AdServer): an HTTP server
// on the loopback address, and the sending of its replies.
package cmn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class LoopbackServer {
  private LoopbackServer() {
  }

  /** Starts a server that hands every request to handler, and returns its base URL. */
  public static String start(HttpHandler handler) {
    try {
      HttpServer server =
          HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
      server.createContext("/", handler);
      // The dispatcher thread takes its daemon flag from the thread that starts it.
      Thread starter = new Thread(server::start);
      starter.setDaemon(true);
      starter.start();
      starter.join();
      return "http://127.0.0.1:" + server.getAddress().getPort();
    } catch (IOException | InterruptedException e) {
      throw new IllegalStateException(e);
    }
  }

  /** Sends the status and the body (none when null or empty), which ends the exchange. */
  public static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
    boolean empty = body == null || body.length == 0;
    exchange.sendResponseHeaders(status, empty ? -1 : body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      if (!empty) {
        out.write(body);
      }
    }
  }
}
