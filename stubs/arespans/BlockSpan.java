// Stand-in for the block span type of the conqr rich text editor library (not served by any registry).
package arespans;

import android.text.style.ParagraphStyle;

/** Paragraph spans whose text starts with a zero width character. */
public interface BlockSpan extends ParagraphStyle {
}
