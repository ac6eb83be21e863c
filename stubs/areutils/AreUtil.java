// Stand-in for the helpers of the conqr rich text editor library (not served by any registry).
package areutils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;

public class AreUtil {

    /** The background with the foreground drawn at its centre. */
    public static Bitmap mergeBitmaps(Bitmap background, Bitmap foreground) {
        Bitmap merged = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(merged);
        canvas.drawBitmap(foreground, (merged.getWidth() - foreground.getWidth()) / 2f,
                (merged.getHeight() - foreground.getHeight()) / 2f, null);
        return merged;
    }

    public static class PathUtil {

        /** The "_data" (file path) column of the first matching row, or null. */
        public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
                if (cursor != null && cursor.moveToFirst()) return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
            return null;
        }
    }
}
