/*
 * Reads 32-bit ints from byte arrays; getInstance always returns the single little-endian reader.
 */
package io.evdezo.checksum;

public abstract class ByteReader {
  
  private static final ByteReader LITTLE_ENDIAN_READER = new LittleEndianReader();
  private static final ByteReader INSTANCE = LITTLE_ENDIAN_READER;
  
  public static ByteReader getInstance() {
    return INSTANCE;
  }
  
  public abstract int readInt(byte[] data, int offset);
  
  private static class LittleEndianReader extends ByteReader {
    
    @Override
    public int readInt(byte[] data, int offset) {
      int result = 0;
      result |= data[offset] & 0xff;
      result |= (data[offset + 1] & 0xff) << 8;
      result |= (data[offset + 2] & 0xff) << 16;
      // The sign extension of the top byte is shifted out past bit 31, so no mask is needed here;
      // for example, bytes 01 00 00 80 give 0x80000001.
      result |= data[offset + 3] << 24; // Last byte doesn't need & 0xff
      return result;
    }
  }
}
