/*
 * Full-screen native format whose ratio is read from remote config on every call, with 1.0 passed
 * as the fallback.
 */
package ads.format;

import app.ads2.RemoteConfigHelper;

public final class NativeFullFormat implements AdFormat {

    public static final NativeFullFormat INSTANCE = new NativeFullFormat();

    @Override
    public final float getRatio() {
        return RemoteConfigHelper.getInstance().getFloat("ads_check_native_full_ratio", 1.0F);
    }

    @Override
    public final String getName() {
        return "native_full";
    }

    @Override
    public final Integer getViewId() {
        return null;
    }
}
