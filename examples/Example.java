/*
 * Runs TypeConverter on sample inputs and prints each result. Four type descriptors are parsed and
 * turned back into descriptors, and two Content-Range headers are parsed into a start and an end.
 * A range whose end is below its start is then passed in, and the message of any
 * IllegalArgumentException is printed. Last come a spacing value and a collection copy.
 */
import java.util.List;
import unnamed.ByteRange;
import unnamed.JvmType;
import unnamed.TypeConverter;

public class Example {
    public static void main(final String[] args) {
        for (final String d : new String[] {"I", "V", "[[J", "Ljava/lang/String;"}) {
            final JvmType t = TypeConverter.parseTypeDescriptor(d);
            System.out.println(d + " -> " + t.getClass().getSimpleName() + " -> " + TypeConverter.toDescriptor(t));
        }
        for (final String h : new String[] {"bytes 0-99/200", "bytes 100-199/200"}) {
            final ByteRange r = TypeConverter.parseContentRange(h);
            System.out.println(h + " -> start " + r.start + ", end '" + TypeConverter.formatOptionalInt(r.end) + "'");
        }
        try {
            TypeConverter.parseContentRange("bytes 6-5/10");
        }
        catch (final IllegalArgumentException e) {
            System.out.println(e.getMessage());
        }
        System.out.println("spacing 8 -> " + TypeConverter.spacingFromType(8));
        System.out.println("copy -> " + TypeConverter.COLLECTION.convert(List.of("a", "b")));
    }
}
