/*
 * Immutable record tying a TextSpanRef to the character span startIndex to endIndex that it
 * covers, compared by value on all three fields.
 */
package text.layout;

import app.nav.ComposeUiUpdater;

public final class ParagraphIntrinsicInfo {

    public final app.ui.text.TextSpanRef intrinsics;

    public final int startIndex;

    public final int endIndex;

    public ParagraphIntrinsicInfo(app.ui.text.TextSpanRef intrinsics, int startIndex, int endIndex) {
        super();
        this.intrinsics = intrinsics;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParagraphIntrinsicInfo)) {
            return false;
        }
        ParagraphIntrinsicInfo info = (ParagraphIntrinsicInfo) other;
        // intrinsics is dereferenced here and in hashCode with no null check, so it must be
        // non-null; its own equals decides the first comparison.
        if (!this.intrinsics.equals(info.intrinsics)) {
            return false;
        }
        if (startIndex != info.startIndex) {
            return false;
        }
        return endIndex == info.endIndex;
    }

    @Override
    public final int hashCode() {
        // Starts from the intrinsics hash times 31, mixes in startIndex through combineHash and
        // adds endIndex last, following the field order used by equals.
        return Integer.hashCode(this.endIndex) + ComposeUiUpdater.combineHash(this.startIndex, this.intrinsics.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ParagraphIntrinsicInfo(intrinsics=");
        stringBuilder.append(this.intrinsics);
        stringBuilder.append(", startIndex=");
        stringBuilder.append(this.startIndex);
        stringBuilder.append(", endIndex=");
        stringBuilder.append(this.endIndex);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
