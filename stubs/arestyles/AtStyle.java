// Stand-in for the mention style of the conqr rich text editor library (not served by any registry).
package arestyles;

import com.conqr.are.AREditText;

/** Where a picked mention's name goes: just after the "@" typed by the toolbar's mention button. */
public class AtStyle {

    public static int insertPosition;

    public AREditText editText;

    public AtStyle(AREditText editText) {
        this.editText = editText;
    }
}
