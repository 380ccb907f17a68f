package app.storage;

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;

/** The reward a mediated ad gave, read from the network's own reward item (kind 10: Pangle). */
public final class RewardAction {
    public final Object owner;
    public final Object item;
    public final int kind;

    public RewardAction(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    public int getAmount() {
        return ((PAGRewardItem) item).getRewardAmount();
    }

    public String getType() {
        return ((PAGRewardItem) item).getRewardName();
    }
}
