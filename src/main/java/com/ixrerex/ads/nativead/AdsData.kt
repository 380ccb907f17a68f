package com.ixrerex.ads.nativead

/** The Kotlin ad code's name for a loaded native ad. */
typealias AdsData = NativeAdsData
