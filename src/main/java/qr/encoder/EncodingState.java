package qr.encoder;

public final class EncodingState {

    public static final EncodingState START = new EncodingState(Segment.EMPTY, 0, 0, 0);
    
    public final Segment encoder; // Chain of segments emitted so far
    public final int mode; // Current mode
    public final int run; // Length of the current byte run
    public final int bits; // Cumulative bit count

    public EncodingState(Segment encoder, int mode, int run, int bits) {
        this.encoder = encoder;
        this.mode = mode;
        this.run = run;
        this.bits = bits;
    }
    
    public final EncodingState step(int chr) {
        Segment encoder = this.encoder;
        int mode = this.mode;
        int run = this.run;
        int cost = this.bits;
        
        if (mode == 4 || mode == 2) {
            // return to mode 0 first
            int transition = ModeTables.TRANSITIONS[mode][0];
            int width = transition >> 16;
            encoder = new FixedBitsSegment(encoder, transition & 0xffff, width);
            cost += width;
            mode = 0;
        }

        // cost of one more byte, including run headers
        cost += run == 0 || run == 31 ? 18
                : run ==62 ? 9
                : 8;
        run += 1;

        EncodingState next = new EncodingState(encoder, mode, run, cost);
        
        if(run == 2078) {
            // run length limit reached, so close the run
            next = next.closeRun(chr+1);
        }
        return next;
    }

    public final EncodingState closeRun(int i) {
        int n = this.run;
        if (n == 0)
            return this;
        Segment encoder = new ByteSegment(this.encoder, i-n, n);
        return new EncodingState(encoder, mode, 0, this.bits);
    }
    
    // Compare two states: return true if this one is at least as good
    // as that one.
    public final boolean isBetterThan(EncodingState that) {
        int cost = this.bits;
        int transition = ModeTables.TRANSITIONS[this.mode][that.mode];
        cost += transition >> 16; // transition bits
        if(that.run > 0 && (this.run == 0 || this.run > that.run)) {
            cost += 10;
        }
        return cost <= that.bits;
    }
    
    // Return a new state in new_mode, with a transition when the mode
    // changes, followed by extra in 4 bits for mode 2 and 5 bits otherwise.
    public final EncodingState switchTo(int new_mode, int extra) {
        Segment encoder = this.encoder;
        int cost = this.bits;
        if (new_mode != this.mode) {
            int transition = ModeTables.TRANSITIONS[this.mode][new_mode];
            int width = transition >> 16;
            encoder = new FixedBitsSegment(encoder, transition & 0xffff, width);
            cost += width;
        }
        
        int mode_bits = (new_mode == 2 ? 4 : 5);
        encoder = new FixedBitsSegment(encoder, extra, mode_bits);
        cost += mode_bits;
        return new EncodingState(encoder, new_mode, 0, cost);
    }
    
    // Append the shift code for code (4 bits in mode 2, 5 otherwise) and
    // then chr in 5 bits; the mode stays the same.
    public final EncodingState emitRun(int code, int chr) {
        int m = this.mode;
        int n = (m == 2 ? 4 : 5);
        Segment encoder = new FixedBitsSegment(this.encoder, ModeTables.SHIFT_CODES[m][code], n);
        encoder = new FixedBitsSegment(encoder, chr, 5);
        return new EncodingState(encoder, m, 0, this.bits+n+5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.MODE_NAMES[this.mode], this.bits, this.run);
    }
}
