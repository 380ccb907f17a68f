/*
 * ViewModelProvider factory that builds a NativeAdViewModel from the stored model and options,
 * ignoring the requested class; building it starts a load in its constructor.
 */
package com.ixrerex.ads.nativead;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class NativeAdViewModelFactory implements ViewModelProvider.Factory {
    public final NativeAdModel model;
    public final adconfig.NativeOptions config;

    public NativeAdViewModelFactory(NativeAdModel model, adconfig.NativeOptions config) {
        this.model = model;
        this.config = config;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        return new NativeAdViewModel(model, config);
    }
}
