// Stand-in for the ads SDK's compact sparse array (not served by any registry).
package collection;

import android.util.SparseArray;

public class CompactSparseArray extends SparseArray<Object> {
}
