/*
 * Writes a run of input bytes, preceded by byte-shift headers, as one link in a Segment chain.
 */
package qr.encoder;

import com.google.zxing.common.BitArray;

/**
 * A ByteSegment is a segment of the input which is encoded as octets.
 */
public final class ByteSegment extends Segment {

    public final short start, length;

    public ByteSegment(Segment prev, int start, int length) {
        super(prev);
        this.start = (short) start;
        this.length = (short) length;
    }
    
    @Override
    public final void write(BitArray w, byte[] utf8) {
        // Each header is the 5-bit code 31 followed by a length. Over 62 bytes there is a single
        // 16-bit length-31; up to 31 bytes there is a 5-bit length. From 32 to 62 bytes the run is
        // split in two: 40 bytes is header 31 with 31 bytes, then header 9 at i = 31 for the last
        // 9.
        for (int i=0; i<length; i++) {
            if (i == 0 || (i == 31 && length <= 62)) {
                // start a new byte sequence segment
                w.appendBits(31, 5);
                if (length > 62) {
                    w.appendBits(length-31, 16);
                } else if (i == 0) {
                    w.appendBits(Math.min(length, 31), 5);
                } else {
                    w.appendBits(length-31, 5);
                }
            }
            w.appendBits(utf8[start+i], 8);
        }
    }

    @Override
    public final String toString() {
        return "<" + start + "::" + ((start+length)-1) + ">";
    }
}
