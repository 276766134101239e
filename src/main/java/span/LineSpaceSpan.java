package span;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Adds extra space below each line of the text it covers, except the last line, so a paragraph
 * keeps the extra spacing between its lines without a gap at its bottom.
 */
public class LineSpaceSpan implements LineHeightSpan {

    private final int spaceExtra;

    public LineSpaceSpan(int spaceExtra) {
        this.spaceExtra = spaceExtra;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight,
                             Paint.FontMetricsInt fm) {
        // Lines that end with the text get no extra space below them.
        if (end < text.length()) {
            fm.descent += spaceExtra;
            fm.bottom += spaceExtra;
        }
    }
}
