package app.host;

import ads.model.Reward;

/**
 * The reward of an ad that grants none: no type, amount 0 (kind 20 is Reward.DEFAULT).
 */
public final class NativeAdHost implements Reward {
    public final int kind;

    public NativeAdHost(int kind) {
        this.kind = kind;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 0;
    }
}
