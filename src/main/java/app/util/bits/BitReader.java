/*
 * Reads values of up to 32 bits from a byte array, most significant bit first, tracking a byte
 * offset and a bit offset within that byte. readBits first finishes the partly read byte, then
 * takes whole bytes, then takes the high bits of the next byte and leaves the bit offset pointing
 * after them.
 */
package app.util.bits;

public final class BitReader {
    private int bitOffset;
    private int byteOffset;
    private final byte[] bytes;

    public BitReader(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getBitsRemaining() {
        // Example: 3 bytes at byte offset 1 and bit offset 3 leave (3 - 1) * 8 - 3 = 13 bits.
        return (this.bytes.length - this.byteOffset) * 8 - this.bitOffset;
    }

    public int getBitOffset() {
        return this.bitOffset;
    }

    public int getByteOffset() {
        return this.byteOffset;
    }

    public int readBits(int numBits) {
        // Rejects zero, more than 32, or more bits than remain, before any offset changes.
        if (numBits <= 0 || numBits > 32 || numBits > getBitsRemaining()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        // First finish the partially read current byte
        if (this.bitOffset > 0) {
            int remainingInByte = 8 - this.bitOffset;
            int toRead = remainingInByte < numBits ? remainingInByte : numBits;
            int rightShift = remainingInByte - toRead;
            // Example: bitOffset 3 and numBits 2 give toRead 2 and rightShift 3, so the mask is 3
            // << 3, binary 00011000, which takes the two bits that follow the three already read.
            int mask = (255 >> (8 - toRead)) << rightShift;
            result = (this.bytes[this.byteOffset] & mask) >> rightShift;
            numBits -= toRead;
            this.bitOffset += toRead;
            if (this.bitOffset == 8) {
                this.bitOffset = 0;
                this.byteOffset++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                // & 255 stops negative bytes from sign-extending; a full 32-bit read fills the int
                // and can come out negative.
                result = (result << 8) | (this.bytes[this.byteOffset] & 255);
                this.byteOffset++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int shift = 8 - numBits;
                // Takes the top numBits bits of the next byte; the byte offset stays put, since
                // that byte is only partly used.
                result = (result << numBits) | ((((255 >> shift) << shift) & this.bytes[this.byteOffset]) >> shift);
                this.bitOffset += numBits;
            }
        }
        return result;
    }
}
