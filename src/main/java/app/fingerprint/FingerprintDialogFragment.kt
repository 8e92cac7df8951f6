/*
 * Shows a Material alert dialog for fingerprint authentication, taking its title, subtitle and
 * negative button text from the activity-scoped AuthViewModel. onCreate must run before
 * onCreateDialog and the lifecycle callbacks, since it assigns viewModel and registers observers
 * on dialogState and helpMessage, creating those LiveData when absent. onResume resets the dialog
 * state and prompt text, and onPause drops pending handler callbacks such as timeoutTask.
 * Canceling the dialog posts true to dialogCancelPending.
 */
package app.fingerprint

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import authenticators.AuthenticatorFlags
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.calmetia.MainActivity

class FingerprintDialogFragment : DialogFragment() {
	var iconView: ImageView? = null
	var statusText: TextView? = null
	/**
	 * Bound to the main looper; its queue is emptied in onPause, so a scheduled timeoutTask cannot
	 * fire while the fragment is paused.
	 */
	val handler = Handler(Looper.getMainLooper())
	// Puts the dialog back into the touch-sensor prompt
	val timeoutTask =
		Runnable {
			viewModel.setDialogState(1)
			viewModel.updateBioPrompt(getString(2131820915))
		}

	var errorColor = 0
	var secondaryTextColor = 0

	lateinit var viewModel: AuthViewModel

	override fun onPause() {
		super.onPause()
		// A null token removes every pending callback and message on this handler, timeoutTask
		// included.
		handler.removeCallbacksAndMessages(null)
	}

	override fun onResume() {
		super.onResume()
		viewModel.previousDialogState = 0
		viewModel.setDialogState(1)
		viewModel.updateBioPrompt(getString(2131820915))
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = MaterialAlertDialogBuilder(requireContext())
		builder.setTitle(viewModel.promptDetails?.title)

		val customView = LayoutInflater.from(builder.context)
			.inflate(2131492910, null)

		// Subtitle
		customView.findViewById<TextView>(2131296437)?.apply {
			val headingText = viewModel.promptDetails?.subtitle
			if (!TextUtils.isEmpty(headingText)) {
				visibility = View.VISIBLE
				text = headingText
			} else {
				visibility = View.GONE
			}
		}

		// Description; the prompt carries none
		customView.findViewById<TextView>(2131296434)?.apply {
			val subheadingText: CharSequence? = null
			if (!TextUtils.isEmpty(subheadingText)) {
				visibility = View.VISIBLE
				text = subheadingText
			} else {
				visibility = View.GONE
			}
		}

		iconView = customView.findViewById(2131296436)
		statusText = customView.findViewById(2131296435)

		// When device credentials are allowed the button shows a fixed string resource; otherwise
		// it shows the view model's negative button text.
		val actionText: CharSequence = if (AuthenticatorFlags.allowsDeviceCredential(viewModel.allowedAuthenticators()))
			getString(2131820862)
        else
			viewModel.negativeButtonText()

		builder.setNegativeButton(actionText, NegativeButtonClickListener(this))
		builder.setView(customView)

		val dialog = builder.create().apply {
			// Touching outside the dialog does not dismiss it.
			setCanceledOnTouchOutside(false)
		}
		return dialog
	}

	/**
	 * Resolves attr against the fragment's theme, then reads attr again from the resolved data
	 * through obtainStyledAttributes. It returns 0 when context or activity is null.
	 */
	fun getThemedColor(attr: Int): Int {
		val context = context
		val activity = activity
		return if (context != null && activity != null) {
			val typedValue = TypedValue()
			context.theme.resolveAttribute(attr, typedValue, true)
			val arr = activity.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
			val color = arr.getColor(0, 0)
			// Recycling must come after getColor, because the array cannot be read once it is
			// recycled.
			arr.recycle()
			color
		} else {
			Log.w("FingerprintFragment", "Unable to get themed color. Context or activity is null.")
			0
		}
	}

	override fun onCancel(di: DialogInterface) {
		// Created lazily so that the update below always has a LiveData to write to.
		if (viewModel.dialogCancelPending == null) {
			viewModel.dialogCancelPending = MutableLiveData()
		}
		AuthViewModel.updateValue(viewModel.dialogCancelPending, true)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// viewModel is only assigned when the host is a MainActivity, and every other method reads
		// it.
		val activity = activity as? MainActivity
		activity?.let {
			val provider = ViewModelProvider(
				it.viewModelStore,
				it.defaultViewModelProviderFactory,
				it.defaultViewModelCreationExtras
			)

			viewModel = provider[AuthViewModel::class.java]
			if (viewModel.dialogState == null) {
				viewModel.dialogState = MutableLiveData()
			}
			viewModel.dialogState.observe(this, FingerprintDialogObserver(this, 0))

			if (viewModel.helpMessage == null) {
				viewModel.helpMessage = MutableLiveData()
			}
			viewModel.helpMessage.observe(this, FingerprintDialogObserver(this, 1))
		}

		// Resolved once, here; these stay 0 if the fragment has no context or activity at this
		// point.
		errorColor = getThemedColor(ColorAttrs.errorColorAttr())
		secondaryTextColor = getThemedColor(android.R.attr.textColorSecondary)
	}
}
