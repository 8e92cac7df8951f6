/*
 * Immutable pair of a channel id and a name, compared and hashed by both fields.
 */
package app.hub;

import app.nav.ComposeUiUpdater;

public final class ForumChannel {
    public final int id;
    public final String name;

    public ForumChannel(int i, String str) {
        this.id = i;
        this.name = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ForumChannel)) {
            return false;
        }
        ForumChannel forumChannel = (ForumChannel) obj;
        // The name is compared with equals, so a null name throws here whenever the ids match.
        return this.id == forumChannel.id && this.name.equals(forumChannel.name);
    }

    public final int hashCode() {
        // Integer.hashCode returns the id itself; for id 6 the result is 186 plus the name's hash.
        return this.name.hashCode() + (Integer.hashCode(this.id) * 31);
    }

    public final String toString() {
        return ComposeUiUpdater.finishWith(new StringBuilder("ForumChannel(id=").append(this.id).append(", name="), this.name, ")");
    }
}
