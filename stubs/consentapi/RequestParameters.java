// Stand-in for Google UMP's ConsentRequestParameters, built from its builder (holder.ValueHolder:
// flag = tag for under age of consent, value = the debug settings).
package consentapi;

import holder.ValueHolder;

public class RequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final DebugSettings debugSettings;

    public RequestParameters(ValueHolder builder) {
        this.tagForUnderAgeOfConsent = builder.flag;
        this.debugSettings = (DebugSettings) builder.value;
    }
}
