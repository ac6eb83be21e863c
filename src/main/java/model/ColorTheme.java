package model;

import java.util.ArrayList;

/**
 * A note background: a colour string such as "#ffffff" (isColor true) or the name of a wallpaper
 * drawable such as "wallpaper3" (isColor false).
 */
public class ColorTheme {

    public String value;
    public boolean isColor;

    /** Card colours for the mnemonic viewer. */
    public ArrayList<ColorTheme> themes = new ArrayList<>();

    public ColorTheme() {
    }

    public ColorTheme(String value, boolean isColor) {
        this.value = value;
        this.isColor = isColor;
    }

    /** Fills themes with the light card palette and returns it. */
    public ArrayList<ColorTheme> getThemes() {
        String[] palette = {"#FFF9C4", "#FFE0B2", "#F8BBD0", "#E1BEE7", "#C5CAE9", "#B3E5FC", "#B2DFDB", "#DCEDC8"};
        for (String color : palette) {
            themes.add(new ColorTheme(color, true));
        }
        return themes;
    }
}
