// Stand-in for the ad SDK's remote settings update message: entries for the int and ext stores,
// whether each store is cleared first, and whether the settings load time is reset.
package proto;

import app.protobuf.ProtoMessage;

import protoruntime.ProtoUtil;

public final class PrefUpdate extends ProtoMessage<PrefUpdate> {
    private static final Object[] FIELDS = {"bitField0_", 1, "clearInt_", BOOL, 2, "clearExt_", BOOL,
            3, "resetLookup_", BOOL, 4, "intEntries_", MESSAGES, 5, "extEntries_", MESSAGES};
    public int bitField0_;
    public boolean clearInt_;
    public boolean clearExt_;
    public boolean resetLookup_;
    public ProtoUtil.ProtoList<PrefEntry> intEntries_ = new ProtoUtil.ProtoList<>();
    public ProtoUtil.ProtoList<PrefEntry> extEntries_ = new ProtoUtil.ProtoList<>();

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
