/*
 * Helpers that reduce a list of KeyMaterial ranges to a window startIndex to endIndex of a text
 * and rebase the kept ranges so the window starts at 0. subRanges and sliceRanges both filter with
 * rangesOverlap, then rebuild each kept range clipped to the window. EMPTY is an AnnotatedText
 * over the empty string.
 */
package text.layout;

import app.icons.ProgressMath;
import java.util.ArrayList;
import java.util.List;

public abstract class RangeUtils {

    public static final AnnotatedText EMPTY = new AnnotatedText(6, "", null);

    public static final ArrayList subRanges(List list, int startIndex, int endIndex) {
        // An inverted window throws IllegalArgumentException; equal bounds are allowed.
        if (startIndex > endIndex) {
            StringBuilder sb = new StringBuilder();
            sb.append("start (");
            sb.append(startIndex);
            sb.append(") should be less than or equal to end (");
            sb.append(endIndex);
            sb.append(")");
            IllegalArgumentException exception = new IllegalArgumentException(sb.toString());
            throw exception;
        }
        ArrayList subList = null;
        if (list != null) {
            ArrayList filtered = new ArrayList(list.size());
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Object element = list.get(index);
                KeyMaterial range = (KeyMaterial) element;
                int spanStart = range.start;
                int spanEnd = range.end;
                if (rangesOverlap(startIndex, endIndex, spanStart, spanEnd)) {
                    filtered.add(element);
                }
            }
            ArrayList mapped = new ArrayList(filtered.size());
            int filteredSize = filtered.size();
            for (int index = 0; index < filteredSize; index++) {
                KeyMaterial range = (KeyMaterial) filtered.get(index);
                Object item = range.item;
                // Clips the range to the window and rebases it: for window 5 to 10, a range 3 to 8
                // gives 0 to 3.
                int start = Math.max(startIndex, range.start) - startIndex;
                int end = Math.min(endIndex, range.end) - startIndex;
                String tag = range.tag;
                mapped.add(new KeyMaterial(start, end, item, tag));
            }
            // The result is null rather than an empty list, both for null input and when no range
            // overlaps the window.
            if (!mapped.isEmpty()) {
                subList = mapped;
            }
        }
        return subList;
    }

    public static final List sliceRanges(AnnotatedText text, int startIndex, int endIndex) {
        // An empty window yields null before any span is checked.
        if (startIndex == endIndex) {
            return null;
        }
        List spanStyles = text.spanStyles;
        if (spanStyles == null) {
            return null;
        }
        // A window that starts at 0 and reaches the text's end returns the same list object,
        // unsliced.
        if (startIndex == 0 && endIndex >= text.text.length()) {
            return spanStyles;
        }
        ArrayList filtered = new ArrayList(spanStyles.size());
        int size = spanStyles.size();
        for (int index = 0; index < size; index++) {
            Object element = spanStyles.get(index);
            KeyMaterial range = (KeyMaterial) element;
            int spanStart = range.start;
            int spanEnd = range.end;
            if (rangesOverlap(startIndex, endIndex, spanStart, spanEnd)) {
                filtered.add(element);
            }
        }
        ArrayList sliced = new ArrayList(filtered.size());
        int filteredSize = filtered.size();
        for (int index = 0; index < filteredSize; index++) {
            KeyMaterial range = (KeyMaterial) filtered.get(index);
            // Unlike subRanges, this method does no bound-order check and passes no tag. The
            // three-argument KeyMaterial constructor gets the item plus the clamped, rebased
            // bounds.
            sliced.add(new KeyMaterial(range.item, ProgressMath.clamp(range.start, startIndex, endIndex) - startIndex, ProgressMath.clamp(range.end, startIndex, endIndex) - startIndex));
        }
        return sliced;
    }

    // Whether the two ranges intersect or one of them contains the other.
    public static final boolean rangesOverlap(int start, int end, int otherStart, int otherEnd) {
        // The first clause catches a true overlap of positive length; the other two handle
        // containment, including empty ranges. When ends are equal, containment counts only if
        // both ranges are empty or both are non-empty. So 2 to 5 against an empty 5 to 5 is false,
        // but 2 to 5 against an empty 3 to 3 is true.
        return Math.max(start, otherStart) < Math.min(end, otherEnd)
                || start <= otherStart && otherEnd <= end && (end != otherEnd || (otherStart == otherEnd) == (start == end))
                || otherStart <= start && end <= otherEnd && (otherEnd != end || (start == end) == (otherStart == otherEnd));
    }
}
