/*
 * Holds the suspended state of NativeAdModel.loadFirstAd between resumptions: the L$ fields keep a
 * model, ad format, media orientation and iterator across a suspension, and invokeSuspend stores
 * the delivered result, sets the sign bit of label and calls loadFirstAd again with null arguments
 * and this object.
 */
package com.ixrerex.ads.nativead;

import adconfig.AdFormat;
import adconfig.MediaOrientation;

import java.util.Iterator;

public final class AdLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public NativeAdModel L$0;
    public AdFormat L$1;
    public MediaOrientation L$2;
    public Iterator L$3;
    public Object result;

    public int label;
    public final NativeAdModel loader;

    public AdLoadContinuation(NativeAdModel loader, kotlin.coroutines.Continuation $completion) {
        super($completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return loader.loadFirstAd(null, null, null, this);
    }
}
