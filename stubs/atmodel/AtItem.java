// Stand-in for the mention item of the conqr rich text editor library (not served by any registry).
package atmodel;

import java.io.Serializable;

public class AtItem implements Serializable {

    public String name;
    public int color;

    public AtItem(String name, int color) {
        this.name = name;
        this.color = color;
    }
}
