// Stand-in for the mention strategy of the conqr rich text editor library (not served by any registry).
package atstrategy;

import atmodel.AtItem;

/** Returns true when it has handled the picked mention itself. */
public interface AtStrategy {
    boolean handleAtItem(AtItem item);
}
