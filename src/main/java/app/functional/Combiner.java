package app.functional;

import G6.h_2;

import h6.a_2;

/**
 * Three-argument function that takes an h_2 value before the two operands.
 */
public interface Combiner extends a_2 {
    Object combine(h_2 coroutineScope, Object first, Object second);
}
