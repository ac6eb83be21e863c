// Stand-in for the editor attributes of the conqr rich text editor library (not served by any registry).
package areutils;

/**
 * The editor's attributes by index: 0 expand mode, 1 hide toolbar, 2 toolbar alignment, 3 use emoji.
 * The stand-in declares no attribute resources (id 0), so each index reads as its default.
 */
public class AreStyleable {

    public static final int[] areEditor = {0, 0, 0, 0};
}
