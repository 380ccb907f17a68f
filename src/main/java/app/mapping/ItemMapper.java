package app.mapping;

import io.reactivex.rxjava3.functions.Function;

/** Maps one value to another; as an Rx Function it combines the headset pair (apply). */
public interface ItemMapper extends Function<Object, Object> {
    Object map(Object input);

    @Override
    Object apply(Object input);
}
