package app.activity;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Hands a view-model lazy the pieces of a screen: kind 5 its ViewModelStore, kind 4 its default factory. */
@SuppressWarnings("rawtypes")
public final class ActivityProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public ActivityProvider(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 5 ? activity.getViewModelStore() : activity.getDefaultViewModelProviderFactory();
    }
}
