/*
 * Prints the C2D_MESSAGE permission and the string, mipmap and drawable ids from both R tables
 * side by side, then reads one attribute id through a styleable array and its index.
 */
import raltelio.quest.Manifest;
import raltelio.quest.R;

/** What a caller does: reads the permission, a few ids and an attribute through a styleable array. */
public class Example {

    public static void main(String[] args) {
        System.out.println("permission:           " + Manifest.permission.C2D_MESSAGE);
        System.out.println("resources permission: " + raltelio.quest.resources.Manifest.permission.C2D_MESSAGE);
        System.out.printf("string.app_name    = 0x%08x (resources: 0x%08x)%n",
                R.string.app_name, raltelio.quest.resources.R.string.app_name);
        System.out.printf("mipmap.app_icon    = 0x%08x (resources: 0x%08x)%n",
                R.mipmap.app_icon, raltelio.quest.resources.R.mipmap.app_icon);
        System.out.printf("drawable.anp_bell  = 0x%08x (resources: 0x%08x)%n",
                R.drawable.anp_bell, raltelio.quest.resources.R.drawable.anp_bell);
        // The index constant picks one slot of the styleable array, and the next line prints that
        // slot beside attr.buttonSize so the two can be compared.
        int buttonSize = R.styleable.SignInButton[R.styleable.SignInButton_buttonSize];
        System.out.printf("SignInButton[SignInButton_buttonSize] = 0x%08x, attr.buttonSize = 0x%08x%n",
                buttonSize, R.attr.buttonSize);
    }

}
