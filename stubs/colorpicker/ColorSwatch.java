// Stand-in for the swatch of the colour picker library (not served by any registry).
package colorpicker;

public class ColorSwatch {

    public int color;
    public boolean selected;

    public ColorSwatch(int color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
