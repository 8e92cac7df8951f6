// Stand-in for the readable alias app.nav.ComposeUiUpdater of an R8 outline bag: finishWith = the tail of a
// data class's toString.
package app.nav;

public final class ComposeUiUpdater {
    private ComposeUiUpdater() {
    }

    public static String finishWith(StringBuilder sb, String value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
