// Stand-in for the update-check server: an HTTP server on the loopback address that answers
// GET /<package key>.xml with the releases and settings put into it, in UpdateCheck's format.
package cmn;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class UpdateServer {
  /** The latest release per package key. */
  public static final Map<String, UpdateCheck.AppUpdate> releases = new ConcurrentHashMap<>();
  /** Settings sent with every reply. */
  public static final Map<String, String> settings = new ConcurrentHashMap<>();
  private static String url;

  private UpdateServer() {
  }

  /** Starts the server once and returns its base URL. */
  public static synchronized String start() {
    if (url == null) {
      url = LoopbackServer.start(UpdateServer::handle);
    }
    return url;
  }

  private static void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    byte[] body = null;
    int status = 404;
    if (path.endsWith(".xml")) {
      StringBuilder xml = new StringBuilder("<updates>");
      UpdateCheck.AppUpdate release = releases.get(path.substring(1, path.length() - 4));
      if (release != null) {
        xml.append("<app");
        attribute(xml, "package", release.packageName);
        attribute(xml, "version", Integer.toString(release.versionCode));
        attribute(xml, "popup", Integer.toString(release.popupId));
        attribute(xml, "link", release.link);
        attribute(xml, "title", release.title);
        attribute(xml, "message", release.message);
        attribute(xml, "update", release.updateButton);
        attribute(xml, "cancel", release.cancelButton);
        xml.append("/>");
      }
      for (Map.Entry<String, String> setting : settings.entrySet()) {
        xml.append("<setting");
        attribute(xml, "name", setting.getKey());
        attribute(xml, "value", setting.getValue());
        xml.append("/>");
      }
      body = xml.append("</updates>").toString().getBytes(StandardCharsets.UTF_8);
      status = 200;
    }
    LoopbackServer.reply(exchange, status, body);
  }

  private static void attribute(StringBuilder xml, String name, String value) {
    if (value != null) {
      xml.append(' ').append(name).append("=\"").append(value.replace("&", "&amp;")
          .replace("\"", "&quot;").replace("<", "&lt;")).append('"');
    }
  }
}
