package unnamed;

import java.util.regex.Pattern;

public final class ByteRange {
    // splits "bytes 0-99/100" into its unit, start, end and total
    public static final LazyValue SPLIT_PATTERN = new LazyValue(() -> Pattern.compile("[ /-]"));
    public final int start;
    public final int end;

    public ByteRange(final int start, final int end) {
        this.start = start;
        this.end = end;
    }
}
