// Stand-in for the text watcher of the conqr rich text editor library (not served by any registry).
package areutils;

import android.text.Editable;
import android.text.TextWatcher;

import com.conqr.are.styles.toolbar.ARE_Toolbar;

/** Gives inserted text the styles switched on in the toolbar, while enabled. */
public class TextMonitor implements TextWatcher {

    public static boolean enabled = true;

    public ARE_Toolbar toolbar;
    private int start, count;

    public TextMonitor(ARE_Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.start = start;
        this.count = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!enabled || count == 0) return;
        for (int style = 0; style < toolbar.checked.length; style++) {
            if (toolbar.checked[style]) toolbar.applyStyle(s, style, start, start + count, true);
        }
    }
}
