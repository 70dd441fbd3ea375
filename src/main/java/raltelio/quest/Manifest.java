/*
 * Exposes the package's permission name as one compile-time string constant.
 */
package raltelio.quest;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "raltelio.quest.permission.C2D_MESSAGE";

    }

}
