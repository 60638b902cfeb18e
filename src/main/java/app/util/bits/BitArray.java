/*
 * Fixed-size bit set packed into 32-bit int words, with bit i stored in word i / 32 at position i
 * % 32, counting from the low end. It supports setting and reading single bits, overwriting whole
 * words, finding the next set or clear bit, testing a range and reversing the bit order in place.
 * The size is fixed at construction, and scans cap their results at that size.
 */
package app.util.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {
    private int[] bits;
    private int size;

    public BitArray(int size) {
        this.size = size;
        this.bits = allocateWords(size);
    }

    private static int[] allocateWords(int size) {
        // Rounds up to whole words: size 32 gives 1 word, size 33 gives 2, size 0 gives none.
        return new int[(size + 31) / 32];
    }

    public void clear() {
        int length = this.bits.length;
        for (int i = 0; i < length; i++) {
            this.bits[i] = 0;
        }
    }

    public BitArray clone() {
        // The word array is copied, so changing the clone does not change this instance.
        return new BitArray(this.bits.clone(), this.size);
    }

    public boolean get(int i) {
        // i & 31 is i % 32 for non-negative i; for example i = 37 reads bit 5 of word 1.
        return ((1 << (i & 31)) & this.bits[i / 32]) != 0;
    }

    /**
     * Returns the live array, not a copy, so writes through it change this BitArray.
     */
    public int[] getBits() {
        return this.bits;
    }

    /**
     * Returns size when no set bit exists at or after from.
     */
    public int nextSetBit(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int wordIndex = from / 32;
        // -(1 << k) has every bit from k upward set, so bits below from are dropped; with from =
        // 35 the mask on word 1 drops its bits 0 to 2, which are positions 32 to 34.
        int word = this.bits[wordIndex] & (-(1 << (from & 31)));
        while (word == 0) {
            wordIndex++;
            if (wordIndex == this.bits.length) {
                return this.size;
            }
            word = this.bits[wordIndex];
        }
        int result = (wordIndex * 32) + Integer.numberOfTrailingZeros(word);
        int limit = this.size;
        // Caps the answer at size, so callers always get a value in [from, size].
        return result > limit ? limit : result;
    }

    public boolean equals(Object other) {
        if (!(other instanceof BitArray)) {
            return false;
        }
        BitArray bitArray = (BitArray) other;
        // Equal only when sizes match and every word matches, including bits stored past size in
        // the last word.
        return this.size == bitArray.size && Arrays.equals(this.bits, bitArray.bits);
    }

    public int nextClearBit(int from) {
        int size = this.size;
        if (from >= size) {
            return size;
        }
        int wordIndex = from / 32;
        // Inverting turns clear bits into set bits so the nextSetBit scan finds zeros. Unused bits
        // past size invert to ones, so with size 40 and all bits set the scan stops at 40, which
        // equals size.
        int word = (~this.bits[wordIndex]) & (-(1 << (from & 31)));
        while (word == 0) {
            wordIndex++;
            int[] words = this.bits;
            if (wordIndex == words.length) {
                return this.size;
            }
            word = ~words[wordIndex];
        }
        int result = (wordIndex * 32) + Integer.numberOfTrailingZeros(word);
        int limit = this.size;
        return result > limit ? limit : result;
    }

    public int getSize() {
        return this.size;
    }

    public int hashCode() {
        // Uses the same fields as equals, so equal arrays hash alike.
        return (this.size * 31) + Arrays.hashCode(this.bits);
    }

    /**
     * Checks that every bit in [start, end) equals value; end is exclusive, an empty range is
     * true, and a reversed or out-of-range span throws.
     */
    public boolean isRange(int start, int end, boolean value) {
        if (end < start || start < 0 || end > this.size) {
            throw new IllegalArgumentException();
        }
        if (end == start) {
            return true;
        }
        int last = end - 1;
        int firstWord = start / 32;
        int lastWord = last / 32;
        int wordIndex = firstWord;
        while (wordIndex <= lastWord) {
            int lastBit = 31;
            int firstBit = wordIndex > firstWord ? 0 : start & 31;
            if (wordIndex >= lastWord) {
                lastBit = last & 31;
            }
            // Mask covers bits firstBit through lastBit inclusive; firstBit 3 and lastBit 5 give
            // 64 - 8 = 56, binary 111000, and for lastBit 31 the overflow to 0 still yields 0 - 1
            // = all ones.
            int mask = (2 << lastBit) - (1 << firstBit);
            int masked = this.bits[wordIndex] & mask;
            // When checking for clear bits, the masked word must be 0 instead of the mask.
            if (!value) {
                mask = 0;
            }
            if (masked != mask) {
                return false;
            }
            wordIndex++;
        }
        return true;
    }

    /**
     * After reversing, the bit that was at i is at size - 1 - i.
     */
    public void reverse() {
        int[] reversed = new int[this.bits.length];
        int lastWord = (this.size - 1) / 32;
        int wordCount = lastWord + 1;
        int wordIndex = 0;
        // Reverse the bit order inside each word and store the words in reverse order
        while (wordIndex < wordCount) {
            long word = this.bits[wordIndex];
            long swapped1 = ((word >> 1) & 1431655765) | ((word & 1431655765) << 1);
            long swapped2 = ((swapped1 >> 2) & 858993459) | ((swapped1 & 858993459) << 2);
            long swapped4 = ((swapped2 >> 4) & 252645135) | ((swapped2 & 252645135) << 4);
            long swapped8 = ((swapped4 >> 8) & 16711935) | ((swapped4 & 16711935) << 8);
            // Word k is written to slot lastWord - k, so the order of the used words is mirrored
            // along with the bits inside them.
            reversed[lastWord - wordIndex] = (int) (((swapped8 >> 16) & 65535) | ((swapped8 & 65535) << 16));
            wordIndex++;
        }
        int currentSize = this.size;
        int paddedSize = wordCount << 5;
        // Shift out the padding bits that ended up at the low end
        if (currentSize != paddedSize) {
            // Example: size 40 uses 2 words, padded to 64, so the 24 unused bits land at the low
            // end of word 0; shifting everything down by 24 makes the data start at index 0 again.
            int shift = paddedSize - currentSize;
            int current = reversed[0] >>> shift;
            for (int index = 1; index < wordCount; index++) {
                int next = reversed[index];
                // Moves the low bits of the next word into the vacated top of the previous one.
                reversed[index - 1] = current | (next << (32 - shift));
                current = next >>> shift;
            }
            reversed[lastWord] = current;
        }
        this.bits = reversed;
    }

    public void set(int i) {
        int[] words = this.bits;
        int wordIndex = i / 32;
        // OR sets the one bit and leaves all others unchanged.
        words[wordIndex] = (1 << (i & 31)) | words[wordIndex];
    }

    /**
     * Takes a bit index, not a word index, and replaces the whole word that contains it; bitIndex
     * 40 overwrites word 1, which holds bits 32 to 63.
     */
    public void setWord(int bitIndex, int word) {
        this.bits[bitIndex / 32] = word;
    }

    public String toString() {
        int size = this.size;
        // Capacity allows one character per bit plus one space per group of 8.
        StringBuilder sb = new StringBuilder((size / 8) + size + 1);
        for (int i = 0; i < this.size; i++) {
            // A space goes before every group of 8 bits, so the text starts with a space; set bits
            // print as X and clear bits as '.'.
            if ((i & 7) == 0) {
                sb.append(' ');
            }
            sb.append(get(i) ? 'X' : '.');
        }
        return sb.toString();
    }

    /**
     * Wraps the given array without copying; clone uses it to pass an already copied array.
     */
    BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }
}
