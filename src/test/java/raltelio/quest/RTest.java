/*
 * Checks the generated R tables by reflection over their nested classes. Each test loops over both
 * tables. The first test requires that, within each resource type, ids are distinct and share one
 * 0x7f-prefixed high half with a type byte unique to that type. The second requires that styleable
 * indices resolve to the matching attr ids. The third requires that the resources package mirrors
 * every constant of the first, and that both Manifests carry the permission built from the first
 * package's name.
 */
package raltelio.quest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {

    /**
     * Both tables are held here so that every test runs the same checks over each of them.
     */
    private static final Class<?>[] TABLES = {R.class, raltelio.quest.resources.R.class};

    /** Name to value of every constant in a nested class of an R table; int[] arrays stay arrays. */
    private static Map<String, Object> constants(Class<?> table) throws IllegalAccessException {
        Map<String, Object> all = new HashMap<>();
        for (Class<?> type : table.getClasses()) {
            for (Field field : type.getFields()) {
                // Keys take the form "string.app_name", so the same name in either table maps to
                // the same key; int[] values are stored as the array objects themselves.
                all.put(type.getSimpleName() + "." + field.getName(), field.get(null));
            }
        }
        return all;
    }

    @Test
    public void idsAreDistinctWithinTheirTypeAndShareItsPrefix() throws IllegalAccessException {
        for (Class<?> table : TABLES) {
            Set<Integer> typeBytes = new HashSet<>();
            for (Class<?> type : table.getClasses()) {
                // Styleable holds int[] arrays and small index ints rather than resource ids, and
                // getInt on an array field would throw.
                if (type.getSimpleName().equals("styleable")) {
                    continue;
                }
                Set<Integer> ids = new HashSet<>();
                Integer prefix = null;
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    String name = table.getName() + "." + type.getSimpleName() + "." + field.getName();
                    assertTrue(name + " repeats an id", ids.add(id));
                    if (prefix == null) {
                        // The prefix keeps the package and type bytes; for example, 0x7f0b0003 >>>
                        // 16 gives 0x7f0b.
                        prefix = id >>> 16;
                    }
                    assertEquals(name + " has another type's prefix", (int) prefix, id >>> 16);
                }
                // 0x7f0b >>> 8 leaves the package byte 0x7f, which every non-styleable type must
                // carry.
                assertEquals(table.getName() + "." + type.getSimpleName(), 0x7f, prefix >>> 8);
                // The set is rebuilt per table, so the low byte (0x0b above) must differ only
                // between types of the same table.
                assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(prefix & 0xff));
            }
        }
    }

    @Test
    public void styleableIndicesPickTheirAttribute() throws ReflectiveOperationException {
        for (Class<?> table : TABLES) {
            Class<?> styleable = Class.forName(table.getName() + "$styleable");
            Class<?> attr = Class.forName(table.getName() + "$attr");
            for (Field field : styleable.getFields()) {
                // Only int fields are indices; the int[] fields are the arrays they point into.
                if (field.getType() != int.class) {
                    continue;
                }
                String name = field.getName();
                // The name splits at its first underscore, so SignInButton_buttonSize reads array
                // SignInButton and attribute buttonSize.
                int split = name.indexOf('_');
                int[] array = (int[]) styleable.getField(name.substring(0, split)).get(null);
                int id = array[field.getInt(null)];
                String attribute = name.substring(split + 1);
                if (attribute.startsWith("android_")) {
                    // Unsigned comparison keeps ids with the top bit set from passing as negative
                    // ints; framework ids must fall below the app range.
                    assertTrue(name + " is not a framework attribute", Integer.compareUnsigned(id, 0x7f000000) < 0);
                } else {
                    assertEquals(name, attr.getField(attribute).getInt(null), id);
                }
            }
        }
    }

    @Test
    public void secondPackageHoldsTheSameTableAndPermission() throws IllegalAccessException {
        Map<String, Object> first = constants(R.class);
        Map<String, Object> second = constants(raltelio.quest.resources.R.class);
        assertEquals(first.keySet(), second.keySet());
        for (Map.Entry<String, Object> entry : first.entrySet()) {
            Object other = second.get(entry.getKey());
            if (entry.getValue() instanceof int[]) {
                // Arrays are compared element by element, because plain equals on arrays would
                // test identity.
                assertArrayEquals(entry.getKey(), (int[]) entry.getValue(), (int[]) other);
            } else {
                assertEquals(entry.getKey(), entry.getValue(), other);
            }
        }
        // For raltelio.quest this yields raltelio.quest.permission.C2D_MESSAGE, which the
        // resources Manifest must also hold unchanged.
        String permission = R.class.getPackageName() + ".permission.C2D_MESSAGE";
        assertEquals(permission, Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, raltelio.quest.resources.Manifest.permission.C2D_MESSAGE);
    }

}
