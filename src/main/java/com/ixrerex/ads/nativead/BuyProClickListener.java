/*
 * Click handler for a buy-pro button: it logs the click through NativeAdHelper.logCrossClick with
 * the source and a suffixed product id, then starts the purchase flow from the shared AdRegistry.
 * The four constructor values are stored as Object and cast only at click time, so a wrong type
 * fails with ClassCastException when the button is tapped.
 */
package com.ixrerex.ads.nativead;

import android.app.Activity;
import android.view.View;


import model.NativeAdData;

import app.ads2.AdRegistry;

public final class BuyProClickListener implements View.OnClickListener {
    public final Object activity;
    public final String source;
    public final Object productId;
    public final Object product;

    public BuyProClickListener(String source, Object activity, Object productId, Object product) {
        this.activity = activity;
        this.source = source;
        this.productId = productId;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = (Activity) this.activity;
        String productId = (String) this.productId;
        NativeAdData poll = (NativeAdData) this.product;
        // Example: a productId of "abc" is logged as "abc_buy_pro".
        NativeAdHelper.logCrossClick(activity, source, productId + "_buy_pro");
        Object lockHelper = AdRegistry.getInstance().lockHelper;
        String purchaseProductId = poll.getProductId();
        lockHelper.getClass();
        // These checks throw before launch if the activity or the ad data's product id is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(purchaseProductId, "productId");
        AdRegistry.getInstance().getPurchaseLauncher().launch();
    }
}
