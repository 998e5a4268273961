// Stand-in for Kawa's gnu.kawa.functions.Format: Scheme's format, here only its ~A directive.
package gnu.kawa.functions;

public class Format {
    /** The first object is the text; each ~A in it takes the next object. */
    public static String formatToString(int column, Object... args) {
        String text = args[0].toString();
        StringBuilder out = new StringBuilder();
        int next = 1;
        int start = 0;
        for (int at = text.indexOf("~A"); at >= 0; at = text.indexOf("~A", start)) {
            out.append(text, start, at).append(args[next++]);
            start = at + 2;
        }
        return out.append(text.substring(start)).toString();
    }
}
