/*
 * Plain holder pairing a Path with integer x and y coordinates, all public and mutable.
 */
package app.core;

import android.graphics.Path;

public class PathSegment {
    public int x, y;
    public Path path;

    public PathSegment(int x, int y, Path path) {
        this.x = x;
        this.y = y;
        this.path = path;
    }
}
