/*
 * State holder for the suspended NativeAdModel.loadAd call; its fields keep that call's locals
 * between suspensions. invokeSuspend stores the resumed result, sets the sign bit of labelState to
 * signal a resumption, and re-enters loadAd with this continuation.
 */
package com.ixrerex.ads.nativead;

public final class NativeAdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public adconfig.MediaOrientation adType;
    public adconfig.AdAlignment alignment;
    public final NativeAdModel adModelRef;
    public String screen;
    public Object result;
    public NativeAdModel adModel;
    public int labelState;

    public NativeAdLoadContinuation(NativeAdModel adModelRef, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.adModelRef = adModelRef;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelState |= Integer.MIN_VALUE;
        return this.adModelRef.loadAd(null, null, null, this);
    }
}
