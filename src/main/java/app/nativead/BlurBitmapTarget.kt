package app.nativead

/** Where a prepared blur bitmap goes: the queued native entry it belongs to. */
typealias BlurBitmapTarget = NativeBannerData
