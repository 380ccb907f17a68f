package tracking

import analytics.AdEventBuilder

/** A new ad event for the Kotlin ad code. */
fun analytics(): AdEventBuilder = app.storage.Analytics.newEvent()
