package global.util;

public class Util {

    /**
     * True for null or for text that holds nothing but blanks.
     */
    static public boolean strEmpty (String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Each word's first letter in upper case and the rest in lower case: "UNKNOWN" gives "Unknown".
     */
    static public String initCap (String s) {
        StringBuilder sb = new StringBuilder(s.length());
        boolean start = true;
        for (char c : s.toCharArray()) {
            sb.append(start? Character.toUpperCase(c) : Character.toLowerCase(c));
            start = Character.isWhitespace(c);
        }
        return sb.toString();
    }

    /**
     * The whole number held by a number or by its text, so 7 and "7" both give 7; 0 for null or
     * anything else.
     */
    static public int ntoi (Object o) {
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
