/*
 * Holds named HandledValue entries and can flatten them to a table of plain strings.
 */
package unnamed;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class AttributeMap {

    HashMap<String, HandledValue> handlers = new HashMap<String, HandledValue>();

    public final Hashtable<String, String> toHashtable() {
        Hashtable<String, String> result = new Hashtable<>();
        // Only each entry's value string is copied and the handled flag is dropped; a null value
        // string makes Hashtable.put throw NullPointerException.
        for (Map.Entry<String, HandledValue> entry : handlers.entrySet()) {
            result.put(entry.getKey(), entry.getValue().value);
        }

        return result;
    }
}
