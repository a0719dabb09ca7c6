/*
 * Listener object holding only a reference to its owning controller.
 */
package app.ads;

import app.ads3.Listeners;

public final class ManagerCallback implements Listeners.Listener {
    public final AdController owner;

    public ManagerCallback(AdController owner) {
        this.owner = owner;
    }
}
