/*
 * Tests several static helpers on TypeConverter: JVM type descriptor parsing and printing,
 * Content-Range header parsing, integer-to-SpacingType mapping, copying conversions for
 * collections and maps, and an Executor provider built from a component lookup. Each test builds
 * its own input, so no state is shared between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;

public class PlainJobsTest {
    @Test
    public void descriptorsBothWays() {
        // Each descriptor (a primitive, void, a nested array and an object type) must print back
        // exactly as it was parsed.
        for (final String s : new String[]{"I", "V", "[[J", "Ljava/lang/String;"}) {
            assertEquals(s, TypeConverter.toDescriptor(TypeConverter.parseTypeDescriptor(s)));
        }
        final JvmArrayType outer = (JvmArrayType) TypeConverter.parseTypeDescriptor("[[J");
        assertEquals(PrimitiveKind.LONG, ((JvmPrimitiveType) ((JvmArrayType) outer.elementType).elementType).primitive);
        // Void parses to a JvmPrimitiveType whose primitive is null.
        assertNull(((JvmPrimitiveType) TypeConverter.parseTypeDescriptor("V")).primitive);
        assertEquals("java/lang/String", ((JvmObjectType) TypeConverter.parseTypeDescriptor("Ljava/lang/String;")).internalName);
    }

    @Test
    public void contentRanges() {
        final ByteRange part = TypeConverter.parseContentRange("bytes 0-98/100");
        assertEquals(0, part.start);
        assertEquals(98, part.end);
        // A range ending on the last byte, 99 of a total of 100, comes back with end set to
        // Integer.MAX_VALUE, while 0-98 of 100 keeps end 98.
        final ByteRange rest = TypeConverter.parseContentRange("bytes 10-99/100");
        assertEquals(10, rest.start);
        assertEquals(Integer.MAX_VALUE, rest.end);
        // A unit other than bytes throws, and the message quotes the whole header.
        final IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TypeConverter.parseContentRange("items 0-98/100"));
        assertTrue(e.getMessage().contains("\"items 0-98/100\""));
        // Integer.MAX_VALUE also means no value when formatting, and it prints as an empty string.
        assertEquals("", TypeConverter.formatOptionalInt(Integer.MAX_VALUE));
        assertEquals("42", TypeConverter.formatOptionalInt(42));
    }

    @Test
    public void spacingCodes() {
        // Code 11 maps to BLOCK_START; 12 has no mapping, and the exception message names it.
        assertEquals(SpacingType.BLOCK_START, TypeConverter.spacingFromType(11));
        final IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> TypeConverter.spacingFromType(12));
        assertTrue(e.getMessage().contains("12"));
    }

    @Test
    public void convertCopiesByKind() {
        final List<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        // The copy is equal to the input but is a distinct object, so edits to it leave the input
        // alone.
        final Object copy = TypeConverter.COLLECTION.convert(list);
        assertNotSame(list, copy);
        assertEquals(list, copy);
        assertEquals(ReturnKind.COLLECTION, TypeConverter.COLLECTION.getReturnType());
        final Map<String, Integer> map = new HashMap<>();
        map.put("k", 1);
        final Object mapCopy = TypeConverter.KIND_1.convert(map);
        assertNotSame(map, mapCopy);
        assertEquals(map, mapCopy);
        assertEquals(ReturnKind.MAP, TypeConverter.KIND_1.getReturnType());
        assertTrue(TypeConverter.KIND_1.isSupported(null, null));
    }

    @Test
    public void executorProvider() {
        final List<Runnable> queued = new ArrayList<>();
        final Map<QualifiedKey, Object> components = new HashMap<>();
        // The provider fetches the Executor registered under the key LightweightMarker plus
        // Executor; this one only queues tasks, so the test runs them by hand.
        components.put(new QualifiedKey(LightweightMarker.class, Executor.class), (Executor) queued::add);
        final Executor provider = (Executor) TypeConverter.getInstance().createExecutorProvider(components::get);
        final boolean[] ran = {false};
        provider.execute(() -> ran[0] = true);
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertTrue(ran[0]);
    }
}
