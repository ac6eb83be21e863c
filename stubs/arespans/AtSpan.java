// Stand-in for the mention span of the conqr rich text editor library (not served by any registry).
package arespans;

import android.text.style.ForegroundColorSpan;

import atmodel.AtItem;

/** Shows a mention in its item's colour. */
public class AtSpan extends ForegroundColorSpan {

    public final AtItem item;

    public AtSpan(AtItem item) {
        super(item.color);
        this.item = item;
    }
}
