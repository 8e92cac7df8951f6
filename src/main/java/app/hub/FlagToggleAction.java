/*
 * Re-invokes a leaderboard composable for one entry. Kind 0 calls ForumScreenKt.UserRankRow and
 * any other kind calls ForumScreenKt.RankItem, each with the stored entry and the stored $changed
 * value with its lowest bit set, through d_2.Y.
 */
package app.hub;

import app.chat.LeaderboardEntry;
import c6.r_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

public final class FlagToggleAction implements e_2 {
    public final int $changed;
    public final LeaderboardEntry $rank;
    public final int kind;

    public FlagToggleAction(LeaderboardEntry leaderboardEntry, int i, int i2) {
        this.kind = i2;
        this.$rank = leaderboardEntry;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                ForumScreenKt.UserRankRow(this.$rank, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            default:
                ForumScreenKt.RankItem(this.$rank, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
        }
    }
}
