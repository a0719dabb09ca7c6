// Stand-in for the ad SDK's request builder under the name the offer wall uses (a ParamBuilder).
package app.ads3;

import java.util.List;

public class GenericRequestBuilder extends ParamBuilder {
    public GenericRequestBuilder(List<Long> timings) {
        super(timings);
    }
}
