// Stand-in for the ad SDK's lock around the offer times (last_intload_time, last_offer_time).
package app.ads3;

public final class OfferLock {
    public static final class Holder {
        public static final OfferLock INSTANCE = new OfferLock();
    }
}
