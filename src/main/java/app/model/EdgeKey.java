/*
 * Key for an edge made of two nodes and a rank, with null-safe equality on all three fields, where
 * order matters.
 */
package app.model;

import app.graph.Node;
import app.graph.Rank;

import java.util.Objects;

public final class EdgeKey {
    public final Node left;
    public final Node right;
    public final Rank rank;

    public EdgeKey(Node node, Node node2, Rank rank) {
        this.left = node;
        this.right = node2;
        this.rank = rank;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof EdgeKey) {
            EdgeKey edgeKey = (EdgeKey) obj;
            Node node = edgeKey.left;
            Node node2 = this.left;
            Node node3 = edgeKey.right;
            Node node4 = this.right;
            Rank rank = edgeKey.rank;
            Rank rank2 = this.rank;
            if (Objects.equals(node2, node) && Objects.equals(node4, node3) && Objects.equals(rank2, rank)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        Node node = this.left;
        int i = 0;
        int hashCode = node != null ? node.hashCode() : 0;
        Node node2 = this.right;
        int hashCode2 = node2 != null ? node2.hashCode() : 0;
        Rank rank = this.rank;
        if (rank != null) {
            i = rank.hashCode();
        }
        // Null fields hash as 0 and the three hashes are XORed, so keys with left and right
        // swapped share a hash, though equals still tells them apart.
        return i ^ (hashCode2 ^ hashCode);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        sb.append(this.left);
        sb.append(" , ");
        sb.append(this.right);
        sb.append(" : ");
        Rank rank = this.rank;
        // A null rank prints as "null"; otherwise only its value field is shown, for example "[ a
        // , b : 3 ]" for rank value 3.
        sb.append(rank == null ? "null" : Integer.valueOf(rank.value));
        sb.append(" ]");
        return sb.toString();
    }
}
