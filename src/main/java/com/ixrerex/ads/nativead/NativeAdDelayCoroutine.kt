/*
 * Suspends the caller for delayMillis without blocking its thread.
 */
package com.ixrerex.ads.nativead

import kotlinx.coroutines.delay

suspend fun nativeAdDelay(delayMillis: Long) {
    delay(delayMillis)
}
