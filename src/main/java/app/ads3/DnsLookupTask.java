package app.ads3;

import java.net.InetAddress;

/**
 * Resolves each of a comma-separated list of hosts, ignoring failures.
 */
public final class DnsLookupTask implements Runnable {
  public final String hosts;

  public DnsLookupTask(String hosts) {
    this.hosts = hosts;
  }


  @Override
  public void run() {
    // A failed lookup is swallowed so the remaining hosts are still tried.
    for (String host : hosts.split(",")) {
      try {
        InetAddress.getByName(host);
      } catch (Throwable e) {
      }
    }
  }
}
