// Stand-in for the ad SDK's request builder: a request of a kind with its client info and
// environment, and the debug timings collected so far (null: none kept).
package app.ads3;

import app.protos.ClientInfo;
import app.requests.Request;

import java.util.List;

import proto.RequestInfo;

public final class GenericRequestBuilder {
    public final RequestInfoBuilder environment = new RequestInfoBuilder();
    public final List<Long> timings;

    public GenericRequestBuilder() {
        this(null);
    }

    public GenericRequestBuilder(List<Long> timings) {
        this.timings = timings;
    }

    public Request.RequestBuilder createRequest(ClientInfo clientInfo, String type, RequestInfo info) {
        Request.RequestBuilder builder = new Request.RequestBuilder();
        builder.instance.bitField0_ = 1 | 2 | 4;
        builder.instance.type = type;
        builder.instance.clientInfo = clientInfo;
        builder.instance.info = info;
        return builder;
    }
}
