package mediation.interstitial;

import java.util.ArrayList;

/**
 * Holds a loader's started mediators, the current one, and a closed flag.
 */
public final class RequestQueue {
  public final ArrayList<InterstitialMediator> requests = new ArrayList<>();
  public InterstitialMediator current;
  public boolean closed;
}
