/*
 * Uses reflection to check that every field value in each nested class of R is distinct and has
 * 0x7f in its top byte, that all values in one class share one second byte, and that no two
 * classes share that byte.
 */
package com.valvirex.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreUniqueAndEachTypeOwnsOneTypeByte() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Map<Integer, String> typeOfByte = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertTrue(name + " is not unique", ids.add(id));
                // The unsigned shift keeps only the top eight bits with no sign extension.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                // Bits 16 to 23 of the id, so 0x7f020001 gives 0x02.
                int b = (id >> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = b;
                }
                assertEquals(name + " type byte", (int) typeByte, b);
            }
            // put returns the class already holding this byte, or null the first time it is seen.
            String other = typeOfByte.put(typeByte, type.getSimpleName());
            assertTrue(type.getSimpleName() + " shares its type byte with " + other, other == null);
        }
    }
}
