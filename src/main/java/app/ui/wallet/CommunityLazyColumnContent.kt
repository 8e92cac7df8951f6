/*
 * Builds a profile screen's lazy list from shared Compose state each time it is invoked with a
 * LazyListScope. A top bar is always added first. A null profile adds only a loading item.
 * Otherwise it adds the header, info, an optional sync banner, the actions, and a posts header,
 * then either an empty-posts item or one keyed item per post. Every state value is read at the
 * moment of invocation, so the list reflects the state as it is then.
 */
package app.ui.wallet

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import common.IndexedKey
import keys.ItemKeys
import profile.Profile
import sync.SyncState

/**
 * Holds the callbacks and state handles that the item objects built in invoke capture; the same
 * syncStatus state feeds both the banner and the actions item.
 */
class CommunityLazyColumnContent(
    val onAction: Function0<Unit>,
    val profileState: MutableState<Profile?>,
    val context: Context,
    val statusState: MutableState<*>,
    val hashtag: String,
    val feedState: MutableState<*>,
    val syncStatus: MutableState<SyncState>,
    val bannerHost: StatusBannerHost,
    val onPrimaryAction: Function1<*, *>,
    val onSecondaryAction: Function1<*, *>,
    val postsState: MutableState<List<*>>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val scope = p1
        val onAction = this.onAction
        val topBar = TopBarItem(0, onAction)
        scope.item(content = composableLambdaInstance(294378768, true, topBar))
        val profileState: State<Profile?> = this.profileState
        // Without a profile, nothing that depends on it is added, so the list has exactly two
        // items: the top bar and the loading placeholder.
        if (profileState.value == null) {
            scope.item(content = ProfileItems.loadingItem)
        } else {
            val profile = profileState.value!!
            val pubKey = profile.pubKey
            val metadata = profile.metadata
            // Without metadata, the name falls back to a key prefix; a 64-character key gives its
            // first 12 characters plus an ellipsis, and a key shorter than 12 is used whole.
            val displayName = metadata?.displayName ?: "${pubKey.take(12)}…"
            // Avatar slot derived from the public key.
            val avatarIndex = (pubKey.hashCode() and 0x7fffffff) % 8
            val statusState = this.statusState
            val context = this.context
            val header = ProfileHeaderItem(avatarIndex, metadata, displayName, profile, context, statusState, 0)
            scope.item(content = composableLambdaInstance(1673331655, true, header))
            val hashtag = this.hashtag
            val feedState = this.feedState
            val info = ProfileInfoItem(metadata, hashtag, context, profile, feedState, 0)
            scope.item(content = composableLambdaInstance(-412511160, true, info))
            val syncStatus = this.syncStatus
            // The banner appears only while a sync state other than NONE is set, so the list is
            // one item shorter when there is none.
            if (syncStatus.value != SyncState.NONE) {
                val bannerHost = this.bannerHost
                val banner = StatusBannerItem(bannerHost, 0, syncStatus)
                scope.item(content = composableLambdaInstance(725834722, true, banner))
            }
            val onPrimaryAction = this.onPrimaryAction
            val onSecondaryAction = this.onSecondaryAction
            val actions = ProfileActionsItem(onPrimaryAction, profile, onSecondaryAction, syncStatus)
            scope.item(content = composableLambdaInstance(1796613321, true, actions))
            scope.item(content = ProfileItems.postsHeaderItem)
            val postsState = this.postsState
            // An empty list gets a single placeholder instead of a zero-count items call.
            if (postsState.value.isEmpty()) {
                scope.item(content = ProfileItems.emptyPostsItem)
            } else {
                val posts = postsState.value
                val itemKeys = ItemKeys(3)
                val count = posts.size
                // The key and content-type lookups are built from the same list snapshot that
                // gives count, so all three index the same posts.
                val key = IndexedKey(itemKeys, 3, posts)
                val contentType = PostContentType(0, posts)
                val postItem = PostItem(0, posts)
                scope.items(count, key, contentType, composableLambdaInstance(-632812321, true, postItem))
            }
        }
    }
}
