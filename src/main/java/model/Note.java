package model;

import java.io.Serializable;

/**
 * A row of the notes table, under the table's column names. A folder is a note of type "folder";
 * category holds the title of the folder a note is in, "" for home.
 */
public class Note implements Serializable {

    public String noteId;
    public String title;
    public long postedAtTime;
    public String description;
    public String gridImageString;
    public String category;
    public String type;
    public String theme;

    /** True for the placeholder row that the lists insert among the notes. */
    public boolean isPlaceholder;

    public Note() {
    }

    public Note(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }

    /** The folder spinner shows a note by its title. */
    @Override
    public String toString() {
        return title;
    }
}
