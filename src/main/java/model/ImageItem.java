package model;

/** An image attached to a note: its content uri and its size in bytes. */
public class ImageItem {

    public String uri;
    public long size;
}
