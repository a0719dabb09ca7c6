// Stand-in for the ad SDK's ad messages: the interstitial options (least time between two
// interstitials, chance of showing one).
package app.proto;

import app.protobuf.ProtoMessage;

public final class AdProto {
    public static final class InterstitialOptions extends ProtoMessage<InterstitialOptions> {
        private static final Object[] FIELDS =
                {"bitField0_", 1, "minInterval", LONG, 2, "showProbability", DOUBLE};
        public int bitField0_;
        public long minInterval;
        public double showProbability;

        @Override
        protected Object[] fields() {
            return FIELDS;
        }

        public static ProtoMessage.Builder<InterstitialOptions> newBuilder() {
            return new ProtoMessage.Builder<>(new InterstitialOptions());
        }
    }
}
