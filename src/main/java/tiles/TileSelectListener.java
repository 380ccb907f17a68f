package tiles;

/** Takes the result of the panel's state load (the saver flag). */
public interface TileSelectListener extends io.reactivex.rxjava3.functions.Consumer<Object> {
    @Override
    void accept(Object value);
}
