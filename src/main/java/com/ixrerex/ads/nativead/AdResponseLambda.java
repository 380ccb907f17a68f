package com.ixrerex.ads.nativead;

/**
 * Two-argument block that builds a P2.e_2 from the loader's context and the placement.
 */
public final class AdResponseLambda extends n6.i_2 implements s6.p_2 {
    public final NativeAdModel loader;

    public final String placement;

    public AdResponseLambda(NativeAdModel loader, String placement, l6.g_2 completion) {
        super(2, completion);
        this.loader = loader;
        this.placement = placement;
    }

    @Override
    public final l6.g_2 create(Object value, l6.g_2 completion) {
        return new AdResponseLambda(loader, placement, completion);
    }

    @Override
    public final Object e(Object object, Object object2) {
        // Each call makes a fresh instance bound to the given completion, then runs it.
        return ((AdResponseLambda) create((D6.y_2) object, (l6.g_2) object2)).invokeSuspend(h6.l_2.a);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        a1.f_2.V(object);
        return new P2.e_2(loader.context, placement);
    }
}
