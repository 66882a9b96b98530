package in;

/**
 * Argument checks for the okio wrappers in this package.
 */
public final class a0_2 {

    private a0_2() {
    }

    /**
     * Checks that byteCount bytes from offset lie within size bytes, else throws
     * ArrayIndexOutOfBoundsException (okio's checkOffsetAndCount, which okio 3 keeps internal).
     */
    public static void b(long size, long offset, long byteCount) {
        // The OR is negative when either value is. Comparing size - offset instead of offset +
        // byteCount avoids overflow. Example: size 10, offset 8, byteCount 3 fails.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }
}
