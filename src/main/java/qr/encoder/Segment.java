/*
 * Links encoded pieces backward, each segment pointing to the one before it; EMPTY writes zero
 * bits and ends a chain.
 */
package qr.encoder;

import com.google.zxing.common.BitArray;

public abstract class Segment {

    public final Segment previous;

    public Segment(Segment previous) {
        this.previous = previous;
    }

    public abstract void write(BitArray w, byte[] utf8);
    
    public static final FixedBitsSegment EMPTY = new FixedBitsSegment(null, 0, 0);
}
