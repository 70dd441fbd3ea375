package raltelio.quest.resources;

public final class Manifest {

    public static final class permission {
        /**
         * Same string as in raltelio.quest.Manifest; changing one leaves the other as it was.
         */
        public static final String C2D_MESSAGE = "raltelio.quest.permission.C2D_MESSAGE";

    }

}
