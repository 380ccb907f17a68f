package app.functional;

import h6.a_2;

/**
 * Four-argument function over untyped values.
 */
public interface QuadFunction extends a_2 {
    Object apply(Object first, Object second, Object third, Object fourth);
}
