// Stand-in for the ads SDK's compact map (not served by any registry).
package collection;

import java.util.HashMap;

public class CompactMap extends HashMap<Object, Object> {
}
