// Stand-in for the ad SDK's update check state and its reply format. The update server it asks
// is the loopback stand-in UpdateServer, unless the system property cmn.updateUrl names another
// base URL.
package cmn;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class UpdateCheck {
  public static final ReentrantLock lock = new ReentrantLock();
  /** True from the moment a check is scheduled until its result is recorded. */
  public static boolean checking;
  /** Run after each reply's settings are stored. */
  public static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
  public static volatile String baseUrl = System.getProperty("cmn.updateUrl");

  public final Context context;
  public final Handler handler = new Handler(Looper.getMainLooper());
  public volatile boolean failed;
  public volatile boolean updateAvailable;
  public volatile AppUpdate update;

  public UpdateCheck(Activity activity) {
    this.context = activity;
    if (baseUrl == null) {
      baseUrl = UpdateServer.start();
    }
  }

  /** The latest release of one app, as the server announces it. */
  public static final class AppUpdate {
    public String packageName;
    public int versionCode;
    public int popupId;
    public String link;
    public String title;
    public String message;
    public String updateButton;
    public String cancelButton;
  }

  /**
   * Reads a reply such as
   * {@code <updates><app package="p" version="5" popup="2" link="..." title="..." message="..."
   * update="..." cancel="..."/><setting name="minver" value="3"/></updates>}.
   */
  public static final class ResponseHandler extends DefaultHandler {
    public final List<AppUpdate> updates = new ArrayList<>();
    public final Map<String, String> settings = new HashMap<>();

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
      String name = localName.isEmpty() ? qName : localName;
      if (name.equals("app")) {
        AppUpdate update = new AppUpdate();
        update.packageName = attributes.getValue("package");
        update.versionCode = number(attributes.getValue("version"));
        update.popupId = number(attributes.getValue("popup"));
        update.link = attributes.getValue("link");
        update.title = attributes.getValue("title");
        update.message = attributes.getValue("message");
        update.updateButton = attributes.getValue("update");
        update.cancelButton = attributes.getValue("cancel");
        updates.add(update);
      } else if (name.equals("setting")) {
        settings.put(attributes.getValue("name"), attributes.getValue("value"));
      }
    }

    private static int number(String value) {
      return value == null ? 0 : Integer.parseInt(value);
    }
  }
}
