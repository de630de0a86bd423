/*
 * Computes a 32-bit hash of a byte stream through the Checksum interface. Each complete 4-byte
 * little-endian block is mixed into hash as soon as it is filled. Up to three trailing bytes wait
 * in pending until more input completes a block or getValue folds them in. length counts every
 * byte and enters the final mix, and reset starts a new stream.
 */
package io.evdezo.checksum;

import java.util.zip.Checksum;

public class Murmur3Checksum implements Checksum {
    private static ByteReader reader = ByteReader.getInstance();
    private final int seed;
    private int hash;
    private int length;
    /**
     * pending holds pendingBytes bytes (0 to 3) in its low bits, with the first byte in the lowest
     * position.
     */
    private int pending;
    private int pendingBytes;

    public Murmur3Checksum() {
        this.seed = 0;
    }

    /**
     * Multiplies the block, rotates it left by 15 and multiplies it again, then xors it into hash;
     * hash is then rotated left by 13, multiplied by 5 and offset by a fixed constant.
     */
    private void mixBlock(int k) {
        k *= -862048943;
        this.hash ^= (k << 15 | k >>> 17) * 461845907;
        this.hash = (this.hash << 13 | this.hash >>> 19) * 5 - 430675100;
    }

    public void updateAll(byte[] bytes) {
        this.update(bytes, 0, bytes.length);
    }

    @Override
    public long getValue() {
        // Works on a local copy, so the object's state does not change and the stream can continue
        // after a value is read.
        int value = this.hash;
        if (this.pendingBytes > 0) {
            int rembits = this.pending * -862048943;
            rembits = rembits << 15 | rembits >>> 17;
            value ^= rembits * 461845907;
        }

        value ^= this.length;
        value = (value ^ value >>> 16) * -2048144789;
        value = (value ^ value >>> 13) * -1028477387;
        value ^= value >>> 16;
        return (long) value & 4294967295L;
    }

    @Override
    public void reset() {
        this.hash = this.seed;
        this.length = 0;
        this.pendingBytes = 0;
    }

    @Override
    public void update(int value) {
        switch (this.pendingBytes) {
            case 0:
                pending = (value & 0xff);
                pendingBytes = 1;
                break;
            case 1:
                pending |= ((value & 0xff) << 8);
                pendingBytes = 2;
                break;
            case 2:
                pending |= ((value & 0xff) << 16);
                pendingBytes = 3;
                break;
            case 3:
                pending |= ((value & 0xff) << 24);
                this.mixBlock(pending);
                pendingBytes = 0;
                break;
        }
        ++length;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        // Update pending
        while (this.pendingBytes != 0 && length > 0) {
            this.update(input[offset]);
            ++offset;
            --length;
        }
        // Overflow byte count beyond multiples of block size (32 bits = 4 bytes)
        int overflow = length & 3;
        // For example, 6 new bytes with nothing pending give overflow 2: one block is mixed,
        // length grows by 4 here, and the other 2 bytes are added through update(int).
        final int cutoff = offset + length - overflow;

        for (int i = offset; i < cutoff; i += 4) {
            mixBlock(reader.readInt(input, i));
        }

        this.length += cutoff - offset;

        for (int i = 0; i < overflow; ++i) {
            this.update(input[cutoff + i]);
        }
    }
}
