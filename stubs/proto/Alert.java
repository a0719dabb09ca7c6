// Stand-in for the ad SDK's app alert message: so far the id and the link that an overlay opens.
package proto;

import app.protobuf.ProtoMessage;

public class Alert extends ProtoMessage<Alert> {
    private static final Object[] FIELDS = {"bitField0_", 1, "id", INT, 5, "link_", STRING};
    public int bitField0_;
    public int id;
    public String link_ = "";

    @Override
    protected Object[] fields() {
        return FIELDS;
    }
}
