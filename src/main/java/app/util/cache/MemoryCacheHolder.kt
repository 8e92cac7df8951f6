/*
 * Holds a loosely typed store and an integer count whose meaning depends on the constructor used,
 * and each method casts store to the type it needs. With a LinkedHashMap store it is a cache of
 * weakly held bitmaps per key, kept in descending ageMs order and swept of cleared references on
 * every eleventh put or get. Other constructors make it a growable set of longs, a cursor over a
 * list, a click action on a bottom sheet, or a builder that turns DialogParams into a
 * ThemedAlertDialog. Calling a method that does not match how the instance was built throws
 * ClassCastException.
 */
package app.util.cache

import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Message
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListAdapter
import android.widget.ListView
import androidx.appcompat.app.AlertController.RecycleListView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dialog.ChoiceAdapter
import dialog.DialogParams
import dialog.ItemClickListener
import dialog.ThemedAlertDialog
import imagecache.CacheKey
import imagecache.CachedBitmap
import imagecache.WeakBitmapCache
import imagecache.WeakEntry
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import viewaction.ViewAction

class MemoryCacheHolder : ViewAction, WeakBitmapCache {

    @JvmField
    var store: Any? = null
    @JvmField
    var count = 0

    /**
     * Works only when store is the LinkedHashMap made by the constructor given 12. It is
     * synchronized with get and onTrimMemory on this instance.
     */
    @Synchronized
    override fun put(key: CacheKey, data: Bitmap, extras: Map<*, *>, ageMs: Int) {
        @Suppress("UNCHECKED_CAST")
        val map = store as LinkedHashMap<CacheKey, ArrayList<WeakEntry>>
        var values: ArrayList<WeakEntry>? = map[key]
        if (values == null) {
            values = ArrayList()
            map[key] = values
        }

        val bitmapHash = System.identityHashCode(data)
        val entry = WeakEntry(bitmapHash, WeakReference(data), extras, ageMs)

        // Entries stay ordered by descending ageMs; the same bitmap replaces its old entry.
        val size = values.size
        // Example: with ages [50, 20], a new age of 30 skips past 50 and is inserted at index 1,
        // giving [50, 30, 20]. Only the entry at the insertion point is checked for the same
        // bitmap, and a match is replaced instead of inserted.
        var index = 0
        while (true) {
            if (index >= size) {
                values.add(entry)
                break
            }
            val existing = values[index]
            if (ageMs < existing.ageMs) {
                index++
                continue
            }
            if (existing.identityHashCode == bitmapHash && existing.bitmap.get() === data) values[index] = entry
            else values.add(index, entry)
            break
        }

        // count is read before it is incremented, so after a trim ten calls pass and the eleventh
        // trims again and resets count to 0.
        if (count++ >= 10) trimToSize()
    }

    @Synchronized
    override fun onTrimMemory(level: Int) {
        // Example: level 15 trims, while level 20 and any level below 10 do not.
        if (level >= 10 && level != 20) trimToSize()
    }

    @Synchronized
    override fun get(key: CacheKey): CachedBitmap? {
        @Suppress("UNCHECKED_CAST")
        val values: ArrayList<WeakEntry> = (store as LinkedHashMap<*, ArrayList<WeakEntry>>)[key] ?: return null

        var result: CachedBitmap? = null

        // Entries are ordered by descending ageMs, so this returns the live entry with the highest
        // age. Cleared entries are skipped but stay until the next trim.
        for (index in 0 until values.size) {
            val entry = values[index]
            val bitmap = entry.bitmap.get() as Bitmap?
            val value = if (bitmap != null) CachedBitmap(bitmap, entry.extras) else null
            if (value != null) {
                result = value
                break
            }
        }

        if (count++ >= 10) trimToSize()

        return result
    }

    /**
     * Takes no lock of its own, and put, get and onTrimMemory call it while holding this
     * instance's lock.
     */
    fun trimToSize() {
        count = 0

        @Suppress("UNCHECKED_CAST")
        val keysIterator = (store as LinkedHashMap<*, ArrayList<WeakEntry>>).values.iterator()

        while (keysIterator.hasNext()) {
            val values = keysIterator.next()

            // A key with no entries or a single cleared entry is dropped, while a single live
            // entry is kept as it is.
            if (values.size <= 1) {
                val first: WeakEntry? = values.firstOrNull()
                var bitmap: Bitmap? = null
                val bitmapRef = first?.bitmap

                if (first != null && bitmapRef != null) bitmap = bitmapRef.get()
                if (bitmap == null) keysIterator.remove()

                continue
            }

            var deadCount = 0

            // deadCount shifts the index back past removed items. For [dead, live, dead], position
            // 0 is removed first, the live entry then sits at position 0, and the last entry is
            // found at position 1 and removed, leaving [live].
            repeat(values.size) {
                if (values[it - deadCount].bitmap.get() == null) {
                    values.removeAt(it - deadCount)
                    deadCount++
                }
            }
            if (values.isEmpty()) keysIterator.remove()
        }
    }

    constructor()

    constructor(storeSize: Int) {
        // Any other size sets count to 1 over a one-element list holding null.
        if (storeSize == 12) store = LinkedHashMap<Any, Any>()
        else {
            count = 1
            store = Collections.singletonList<Any?>(null)
        }
    }

    constructor(context: Context) {
        // The theme is resolved twice, first from 0 and then from that result. The first value is
        // kept in count for createDialog, while the second themes the context.
        val theme = ThemedAlertDialog.resolveDialogTheme(context, 0)
        val themeId = ThemedAlertDialog.resolveDialogTheme(context, theme)
        val themedContext = ContextThemeWrapper(context, themeId)
        val params = DialogParams(themedContext)
        store = params
        count = theme
    }

    constructor(count: Int, store: Any?) {
        this.count = count
        this.store = store
    }

    constructor(store: Any?, count: Int) {
        this.store = store
        this.count = count
    }

    constructor(count: Int, item: HolderItem) {
        this.count = count
        store = arrayOf(item)
    }

    constructor(store: Any?) {
        this.store = store
    }

    fun hasMore(): Boolean {
        // count acts as a cursor into the list store.
        return count < (store as ArrayList<*>).size
    }

    fun removeAt(index: Int) {
        // Needs a LongArray store. An index at or past count is ignored, and the last old slot
        // keeps a stale value outside the counted range.
        val n = count
        if (index < n) {
            val values = store as LongArray
            for (current in index until n - 1) {
                values[current] = values[current + 1]
            }
            count--
        }
    }

    // Reports the action as handled.
    override fun onClick(v: View): Boolean {
        (store as BottomSheetBehavior<*>).B(count)
        return true
    }

    /** Appends [id] unless it is already present; the array grows by doubling. */
    fun appendLong(id: Long) {
        // containsLong scans linearly, so skipping a duplicate costs time proportional to count.
        if (containsLong(id)) return
        val n = count
        val values = store as LongArray
        // Example: a full array of 4 grows to 8, and an empty array grows to 1.
        if (n >= values.size) {
            store = values.copyOf(
                maxOf(n + 1, values.size * 2)
            )
        }
        (store as LongArray)[n] = id
        if (n >= count) count = n + 1
    }

    fun containsLong(id: Long): Boolean {
        for (i in 0 until count) {
            if ((store as LongArray)[i] == id) return true
        }
        return false
    }

    fun createDialog(): ThemedAlertDialog {
        val params = store as DialogParams
        // count is passed as the dialog's theme.
        val dialog = ThemedAlertDialog(params.context, count)
        val customTitleView = params.customTitleView
        val p = dialog.controller

        // A custom title view takes the place of both the title and the icon, so neither is
        // applied when it is set.
        if (customTitleView != null) {
            p.customTitleView = customTitleView
        } else {
            val message = params.title
            if (message != null) {
                p.title = message
                val textView = p.titleView
                if (textView != null) textView.text = message
            }
            val icon = params.icon
            if (icon != null) {
                p.icon = icon
                val iconView = p.iconView
                if (iconView != null) {
                    iconView.visibility = View.VISIBLE
                    iconView.setImageDrawable(icon)
                }
            }
        }

        val negativeName = params.negativeButtonText
        if (negativeName != null) {
            val negativeMessage = params.negativeButtonListener
            var whenNegative: Message? = null
            // The button text is set even with no listener, which leaves the button's message
            // null.
            if (negativeMessage != null) {
                whenNegative = p.handler.obtainMessage(DialogInterface.BUTTON_NEGATIVE, negativeMessage)
            }
            p.negativeButtonText = negativeName
            p.negativeButtonMessage = whenNegative
        }
        if (params.adapter != null) {
            val listView = params.inflater.inflate(
                p.listLayout, null) as RecycleListView
            // Single-choice lists get the single-choice item layout and choice mode, and other
            // lists get the plain item layout.
            val listItemLayout: Int = when {
                params.isSingleChoice -> p.singleChoiceItemLayout
                else -> p.listItemLayout
            }
            val listAdapter = when (val adapter = params.adapter) {
                null -> ChoiceAdapter(params.context, listItemLayout, android.R.id.text1, null)
                else -> adapter as ListAdapter
            }
            p.adapter = listAdapter
            p.checkedItem = params.checkedItem
            // Item clicks are wired only when a click listener was supplied.
            if (params.onClickListener != null) {
                listView.onItemClickListener = ItemClickListener(params, p)
            }
            if (params.isSingleChoice) listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            p.listView = listView
        }
        val view = params.view
        if (view != null) {
            p.view = view
            p.viewSpacingSpecified = false
        }
        // Every built dialog is cancelable, including by a touch outside, with its cancel and
        // dismiss listeners cleared. A key listener is set only if one was given.
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnCancelListener(null)
        dialog.setOnDismissListener(null)
        params.onKeyListener?.let { dialog.setOnKeyListener(it) }
        return dialog
    }
}
