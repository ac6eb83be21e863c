// Stand-in for the image style of the conqr rich text editor library (not served by any registry).
package arestyles;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.conqr.are.AREditText;
import com.conqr.are.spans.AreImageSpan;

import arerender.AreImageGetter;

/** Puts a picked image into the text at the selection. */
public class ImageStyle {

    public AREditText editText;

    public ImageStyle(AREditText editText) {
        this.editText = editText;
    }

    public void insertImage(Uri uri, AreImageSpan.ImageType type) {
        Drawable drawable = new AreImageGetter(editText.getContext(), editText).getDrawable(uri.toString());
        if (drawable == null) return;
        SpannableStringBuilder image = new SpannableStringBuilder("\uFFFC");
        image.setSpan(new AreImageSpan(drawable, uri.toString()), 0, 1, 33);
        editText.getEditableText().replace(editText.getSelectionStart(), editText.getSelectionEnd(), image);
    }
}
