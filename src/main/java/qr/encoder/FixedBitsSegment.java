package qr.encoder;

import com.google.zxing.common.BitArray;

/**
 * A FixedBitsSegment is a segment which has a fixed value and a fixed number of 
 * bits.
 */
public final class FixedBitsSegment extends Segment {

    public final short value, width;
    
    public FixedBitsSegment(Segment prev, int value, int width) {
        super(prev);
        this.value = (short) value;
        this.width = (short) width;
    }
    
    @Override
    public final void write(BitArray w, byte[] utf8) {
        w.appendBits(value, width);
    }

    @Override
    public final String toString() {
        return "<" + Integer.toBinaryString((1<<width) | (value & ((1<<width)-1)) | (1<<width)).substring(1) + ">";
    }
}
