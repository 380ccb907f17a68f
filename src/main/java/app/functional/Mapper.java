package app.functional;

import h6.a_2;

/**
 * Single-argument function over untyped values.
 */
public interface Mapper extends a_2 {
    Object map(Object input);
}
