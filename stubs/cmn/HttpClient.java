// Stand-in for the ad SDK's HTTP client: a plain HttpURLConnection GET or POST. The servers it is pointed
// at are the loopback stand-ins (see UpdateCheck.baseUrl and app.ads3.AdServer).
package cmn;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class HttpClient {
  private static final HttpClient INSTANCE = new HttpClient();

  public static HttpClient getInstance() {
    return INSTANCE;
  }

  public static final class Response {
    public final int statusCode;
    public final byte[] body;

    public Response(int statusCode, byte[] body) {
      this.statusCode = statusCode;
      this.body = body;
    }
  }

  /** POST of body (content type application/octet-stream); the reply as get gives it. */
  public Response post(String url, byte[] body) throws IOException {
    HttpURLConnection connection = open(url);
    try {
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "application/octet-stream");
      try (java.io.OutputStream out = connection.getOutputStream()) {
        out.write(body);
      }
      return reply(connection);
    } finally {
      connection.disconnect();
    }
  }

  /** GET with the given request headers (may be null); gzip asks for a compressed body. */
  public Response get(Map<String, String> headers, String url, boolean gzip) throws IOException {
    HttpURLConnection connection = open(url);
    try {
      if (headers != null) {
        for (Map.Entry<String, String> header : headers.entrySet()) {
          connection.setRequestProperty(header.getKey(), header.getValue());
        }
      }
      if (gzip) {
        connection.setRequestProperty("Accept-Encoding", "gzip");
      }
      return reply(connection);
    } finally {
      connection.disconnect();
    }
  }

  private static HttpURLConnection open(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    connection.setConnectTimeout(10000);
    connection.setReadTimeout(10000);
    return connection;
  }

  /** The reply's status and body (of an error too); a gzip body is unpacked. */
  private static Response reply(HttpURLConnection connection) throws IOException {
    int status = connection.getResponseCode();
    InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
    if (in != null && "gzip".equals(connection.getContentEncoding())) {
      in = new GZIPInputStream(in);
    }
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    if (in != null) {
      try (InputStream stream = in) {
        stream.transferTo(body);
      }
    }
    return new Response(status, body.toByteArray());
  }
}
