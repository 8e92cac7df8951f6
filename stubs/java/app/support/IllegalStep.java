// Stand-in for R8's merged exception class (id 0 = kotlin.NoWhenBranchMatchedException) under the name the code imports.
package app.support;

import kotlin.NoWhenBranchMatchedException;

public final class IllegalStep extends NoWhenBranchMatchedException {
    public IllegalStep(int id) {
        super();
    }
}
