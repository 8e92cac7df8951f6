/*
 * Holds the fixed list of three forum channels with ids 6, 7 and 8, built once through l_2.N.
 */
package app.hub;

import S6.l_2;

import java.util.List;

public abstract class ForumChannels {
    public static final List<ForumChannel> channels = l_2.N(new ForumChannel[]{new ForumChannel(6, "Announcements"), new ForumChannel(7, "Proposals"), new ForumChannel(8, "Support")});
}
