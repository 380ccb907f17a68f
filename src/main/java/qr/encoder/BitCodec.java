/*
 * Static helpers for Aztec-style symbols built on ZXing types. They draw a ring pattern into a
 * BitMatrix, append Reed-Solomon check words over one of the Aztec Galois fields, and stuff bits
 * so that no data word is all zeros or all ones. Each call is independent and keeps no state.
 */
package qr.encoder;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;

/**
 * Bit-level encoding tools.
 */
public abstract class BitCodec {

    public static final int[] EMPTY = {};

    public static void drawFinderPattern(BitMatrix image, int c, int r) {
        // square rings around the center, every second distance
        for (int i=0 ; i<r; i+=2) {
            for (int j=c-i ; j<=c+i ; j++) {
                image.set(j, c-i);
                image.set(j, c+i);
                image.set(c-i, j);
                image.set(c+i, j);
            }
        }
        
        // corner marks
        int t = c-r;
        // The marks sit just outside the rings: three around the top-left corner (c-r, c-r), two
        // at the top right and one at the bottom right.
        image.set(t, t);
        image.set(t+1, t);
        image.set(t, t+1);
        image.set(c+r, t);
        image.set(c+r, t+1);
        image.set(c+r, t+r+r-1);
    }

    public static BitArray addErrorCorrection(BitArray message, int totalBits, int m) {
        // Data words are the whole m-bit groups of the message; leftover bits fewer than m are
        // ignored.
        int k = message.getSize()/m;
        GenericGF GF = null;
        switch (m) {
        case 4:
            GF = GenericGF.AZTEC_PARAM;
            break;
        case 6:
            GF = GenericGF.AZTEC_DATA_6;
            break;
        case 8:
            GF = GenericGF.AZTEC_DATA_8;
            break;
        case 10:
            GF = GenericGF.AZTEC_DATA_10;
            break;
        case 12:
            GF = GenericGF.AZTEC_DATA_12;
            break;
        default:
        	throw new IllegalArgumentException("Unsupported word size " + m);
        }

        ReedSolomonEncoder RS = new ReedSolomonEncoder(GF);
        // len words fill totalBits, and the len - k words after the data become check words. The
        // result starts with totalBits % m zero bits so that it is exactly totalBits long. For
        // example, totalBits 100 with m 6 gives 16 words and 4 pad bits; with 60 message bits that
        // is 10 data words and 6 check words.
        int len = totalBits / m;
        int[] part = new int[len];
        for (int i=0; i<k; i++) {
            int e = 0;
            for (int j=0; j<m; j++) {
                if (message.get(i*m +j)) {
                    // pick bits from the most to the least significant
                    e += (1 << (m-j-1));
                }
            }
            part[i] = e;
        }
        RS.encode(part, len - k);
        int offset = totalBits % m;
        BitArray result = new BitArray();
        result.appendBits(0, offset);
        for (int i=0; i<len; i++)
            result.appendBits(part[i], m);
        return result;
    }

    public static BitArray stuffBits(int charSize, BitArray message) {
        BitArray result = new BitArray();
        final int N = (1 << charSize) - 2; // every bit of a word except the lowest

        final int B = message.getSize();
        for (int i=0; i<B; i+= charSize) {
            int e = 0;
            for (int j=0; j<charSize; j++) {
                // Bits past the end of the message count as ones, padding the last word.
                if (i+j >= B || message.get(i+j)) {
                    e +=  1 << (charSize - 1 - j);
                }
            }

            // With charSize 6, N is 62. Words 000000 and 000001 are both written as 000001, and
            // 111111 is written as 111110. In each of these cases the next word starts at this
            // word's last bit.
            final int prefix = e & N;
            if (prefix == 0) {
                result.appendBits(e | 1, charSize);
                // the stuffed word takes one input bit less
                i -= 1;
            } else if (prefix == N) {
                result.appendBits(prefix, charSize);
                i -= 1;
            }  else {
                result.appendBits(e, charSize);
            }
        }
        return result;
    }

};
