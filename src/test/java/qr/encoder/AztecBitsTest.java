package qr.encoder;

import static org.junit.Assert.assertEquals;

import com.google.zxing.common.BitArray;

import org.junit.Test;

public class AztecBitsTest {
    @Test
    public void stuffBitsBreaksAllZeroAndAllOneWords() {
        BitArray zeros = new BitArray();
        zeros.appendBits(0, 4);
        // 0000 becomes 0001 and takes one bit less; the last bit padded with ones gives 0111.
        assertEquals(" ...X.XXX", BitCodec.stuffBits(4, zeros).toString());
        // 1111 becomes 1110 and takes one bit less, twice.
        BitArray ones = new BitArray();
        ones.appendBits(0b1111, 4);
        assertEquals(" XXX.XXX.", BitCodec.stuffBits(4, ones).toString());
    }

    @Test
    public void stepsCountBytesAndModeLatches() {
        EncodingState byteRun = EncodingState.START.step(0);
        assertEquals("UPPER bits=18 bytes=1", byteRun.toString());
        // UPPER to DIGIT latches with 5 bits, then 4 bits of the digit.
        assertEquals("DIGIT bits=9 bytes=0", EncodingState.START.switchTo(2, 3).toString());
        assertEquals(40, BitCodec.addErrorCorrection(byteRunBits(), 40, 8).getSize());
    }

    private static BitArray byteRunBits() {
        BitArray bits = new BitArray();
        bits.appendBits(0x41, 8);
        return bits;
    }
}
