/*
 * A single attach-state listener whose behaviour is chosen by kind, with each kind casting target
 * to a different type. Kinds 0 and 1 add accessibility listeners on attach and remove them on
 * detach. Kind 2 releases a parent tracker on detach unless an ancestor is tagged dont_intercept.
 * Kinds 3 to 5 act only on detach: they unregister themselves and complete a job or remove a
 * global layout listener. Any other kind removes itself on the first attach and applies a status
 * bar inset to the target View.
 */
package app.view.listeners

import android.view.View
import app.game.GameState
import app.support.LaunchedJob
import app.ui.choice.ChoiceState
import app.ui.choice.ParentTracker
import app.view.accessibility.TouchExplorationAdapter
import app.view.compat.applyStatusBarInset
import app.view.popup.LayoutListenerDelegate
import app.view.popup.LayoutListenerHolder
import io.calmetia.R

class ViewAttachListener(
    val target: Any,
    val kind: Int,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) {
        when (kind) {
            0 -> onAttachFirst(view)
            1 -> onAttachSecond(view)
            2 -> onAttachThird(view)
            3 -> onAttachFourth(view)
            4 -> onAttachFifth(view)
            5 -> {}
            else -> {
                val targetView = target as View
                // Removing itself first makes this one-shot, so later attaches of the view do not
                // apply the inset again.
                targetView.removeOnAttachStateChangeListener(this)
                targetView.applyStatusBarInset()
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                val gameState = target as GameState
                // Nothing is removed when either touchCallback or accessibilityManager is null.
                gameState.touchCallback?.let { touchCallback ->
                    gameState.accessibilityManager?.removeTouchExplorationStateChangeListener(
                        TouchExplorationAdapter(touchCallback)
                    )
                }
            }
            1 -> {
                val choiceState = target as ChoiceState
                // The pending runnable is dropped first so it does not run after detach. Then both
                // listeners added by onAttachSecond are removed.
                choiceState.handler.removeCallbacks(choiceState.pendingRunnable)
                val accessibilityManager = choiceState.accessibilityManager
                accessibilityManager.removeAccessibilityStateChangeListener(
                    choiceState.accessibilityListener
                )
                accessibilityManager.removeTouchExplorationStateChangeListener(
                    choiceState.touchListener
                )
            }
            2 -> {
                val parentTracker = target as ParentTracker
                // Walks up the ancestors looking for one tagged with a Boolean true.
                val hasDontInterceptChild = generateSequence(parentTracker.parent) { it.parent }
                    .filterIsInstance<View>()
                    .any { it.getTag(R.id.dont_intercept) == true }

                // release runs only if no ancestor has the tag. Parents that are not Views are
                // skipped by the filter, but the walk continues through them until parent returns
                // null.
                if (!hasDontInterceptChild) {
                    parentTracker.release()
                }
            }
            3 -> {
                // Unregistering makes the job complete once, with null, on the first detach.
                view.removeOnAttachStateChangeListener(this)
                (target as LaunchedJob).complete(null)
            }
            4 -> {
                val holder = target as LayoutListenerHolder
                val observer = holder.observer
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so the view's
                    // current observer replaces it before removal.
                    if (!observer.isAlive) {
                        holder.observer = view.viewTreeObserver
                    }
                    holder.observer!!.removeGlobalOnLayoutListener(holder.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            5 -> {
                val delegate = target as LayoutListenerDelegate
                val observer = delegate.observer
                if (observer != null) {
                    if (!observer.isAlive) {
                        delegate.observer = view.viewTreeObserver
                    }
                    // Same cleanup as kind 4, applied to a LayoutListenerDelegate.
                    delegate.observer!!.removeGlobalOnLayoutListener(delegate.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
        }
    }

    /**
     * Adds the listener only when both the callback and the manager exist and the game state
     * reports itself attached. The view argument is not used.
     */
    private fun onAttachFirst(view: View) {
        val gameState = target as GameState
        val touchCallback = gameState.touchCallback
        if (touchCallback != null) {
            val accessibilityManager = gameState.accessibilityManager
            if (accessibilityManager != null) {
                if (gameState.isAttachedToWindow()) {
                    accessibilityManager.addTouchExplorationStateChangeListener(
                        TouchExplorationAdapter(touchCallback)
                    )
                }
            }
        }
    }

    /**
     * Registers the same listener objects that the kind-1 detach branch removes.
     */
    private fun onAttachSecond(view: View) {
        val choiceState = target as ChoiceState
        val accessibilityManager = choiceState.accessibilityManager
        accessibilityManager.addAccessibilityStateChangeListener(choiceState.accessibilityListener)
        accessibilityManager.addTouchExplorationStateChangeListener(choiceState.touchListener)
    }

    /**
     * Kinds 2 to 4 route here and to the next two methods, which do nothing. These kinds act only
     * on detach.
     */
    private fun onAttachThird(view: View) {}

    private fun onAttachFourth(view: View) {}

    private fun onAttachFifth(view: View) {}
}
