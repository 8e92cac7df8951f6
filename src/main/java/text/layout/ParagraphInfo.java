/*
 * Immutable record of where one paragraph sits inside a larger text: its character span startIndex
 * to endIndex, its line span, and its top and bottom positions. adjustRange moves a
 * paragraph-local packed range into the outer text by adding startIndex. toLocalOffset goes the
 * other way, bounding an outer offset to the paragraph and subtracting startIndex.
 */
package text.layout;

import app.icons.ForumIcons;
import app.icons.ProgressMath;
import app.nav.ComposeUiUpdater;

public final class ParagraphInfo {

    public final Obstacle paragraph;

    public final int startIndex;

    public final int endIndex;

    public final int startLineIndex;

    public final int endLineIndex;

    public final float top;

    public final float bottom;

    public ParagraphInfo(Obstacle paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        super();
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    // Shifts both halves of a packed range by startIndex.
    public final long adjustRange(long range, boolean inclusive) {
        // When inclusive is set, a range equal to PostListState.zero is returned as is instead of
        // being shifted.
        if (inclusive) {
            int kind = PostListState.kind;
            long zero = PostListState.zero;
            if (PostListState.equalRanges(range, zero)) {
                return zero;
            }
        }
        int kind = PostListState.kind;
        int startIndex = this.startIndex;
        // The upper 32 bits hold the first half and the lower 32 bits the second. Each half gets
        // startIndex added and the pair is rebuilt by ForumIcons.packRange, so with startIndex 10,
        // halves 2 and 5 become 12 and 15.
        return ForumIcons.packRange((int) (range >> 32) + startIndex, (int) (range & 0xffffffffL) + startIndex);
    }

    public final int toLocalOffset(int offset) {
        // The offset goes through ProgressMath.clamp with the paragraph bounds and is then made
        // local by subtracting startIndex; offset 14 with startIndex 10 and endIndex 20 gives 4.
        return ProgressMath.clamp(offset, startIndex, endIndex) - startIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphInfo)) {
            return false;
        }
        ParagraphInfo info = (ParagraphInfo) other;
        if (!paragraph.equals(info.paragraph)) {
            return false;
        }
        if (startIndex != info.startIndex) {
            return false;
        }
        if (endIndex != info.endIndex) {
            return false;
        }
        if (startLineIndex != info.startLineIndex) {
            return false;
        }
        if (endLineIndex != info.endLineIndex) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(top, info.top) != 0) {
            return false;
        }
        return Float.compare(bottom, info.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Mixes fields in the order equals checks them: it starts from the paragraph hash times 31
        // and finishes by adding Float.hashCode(bottom), so infos equal by equals share a hash.
        return ComposeUiUpdater.combineFloat(top, ComposeUiUpdater.combineHash(this.endLineIndex, ComposeUiUpdater.combineHash(this.startLineIndex, ComposeUiUpdater.combineHash(this.endIndex, ComposeUiUpdater.combineHash(this.startIndex, paragraph.hashCode() * 31, 31), 31), 31), 31), 31) + Float.hashCode(bottom);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ParagraphInfo(paragraph=");
        stringBuilder.append(this.paragraph);
        stringBuilder.append(", startIndex=");
        stringBuilder.append(this.startIndex);
        stringBuilder.append(", endIndex=");
        stringBuilder.append(this.endIndex);
        stringBuilder.append(", startLineIndex=");
        stringBuilder.append(this.startLineIndex);
        stringBuilder.append(", endLineIndex=");
        stringBuilder.append(this.endLineIndex);
        stringBuilder.append(", top=");
        stringBuilder.append(this.top);
        stringBuilder.append(", bottom=");
        stringBuilder.append(this.bottom);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
