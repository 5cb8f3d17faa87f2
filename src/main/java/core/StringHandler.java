package core;

import java.util.HashMap;

public class StringHandler {

    /**
     * Null, empty and whitespace-only text all count as blank.
     */
    public static boolean isStringBlank(String text) {
        // isBlank also treats any whitespace-only text as blank, so "  " returns true.
        return text == null || text.isBlank();
    }

    /**
     * Reads back the text of a HashMap's toString(), such as "{name=alice, role=admin}"; each
     * entry is split at the first separator.
     */
    public static HashMap<String, String> getHashMapFromString(String separator, String text) {
        HashMap<String, String> hashMap = new HashMap<>();
        String entries = text.trim();
        // Braces are stripped only when both are present, so bare "name=alice, role=admin" text
        // reads the same.
        if (entries.startsWith("{") && entries.endsWith("}"))
            entries = entries.substring(1, entries.length() - 1);
        for (String entry : entries.split(", ")) {
            int index = entry.indexOf(separator);
            // Entries without the separator are dropped. Splitting at the first separator keeps
            // later ones in the value.
            if (index >= 0)
                hashMap.put(entry.substring(0, index), entry.substring(index + separator.length()));
        }
        return hashMap;
    }
}
