/*
 * Exposes the activity_input_words layout as typed fields: twelve word EditTexts, a description
 * TextView, a send Button and the root BRLinearLayout. Besides the views it holds five bindable
 * variables: a callback, a focus listener, an editor action listener, a description string and an
 * InputWordsViewModel. Subclasses set these through the abstract setters, and the getters read
 * them back. Instances come from the static inflate and bind methods, which hand
 * R.layout.activity_input_words to the data binding library and use
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package io.calmetia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import io.calmetia.R;
import io.calmetia.presenter.activities.InputWordsActivity;
import io.calmetia.presenter.activities.callbacks.ActivityInputWordsCallback;
import io.calmetia.presenter.activities.models.InputWordsViewModel;
import io.calmetia.presenter.customviews.BRLinearLayout;

public abstract class ActivityInputWordsBinding extends ViewDataBinding {
  @NonNull
  public final BRLinearLayout activityIntroSetPit;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final EditText word1;

  @NonNull
  public final EditText word10;

  @NonNull
  public final EditText word11;

  @NonNull
  public final EditText word12;

  @NonNull
  public final EditText word2;

  @NonNull
  public final EditText word3;

  @NonNull
  public final EditText word4;

  @NonNull
  public final EditText word5;

  @NonNull
  public final EditText word6;

  @NonNull
  public final EditText word7;

  @NonNull
  public final EditText word8;

  @NonNull
  public final EditText word9;

  /**
   * The five bindable fields start as null and stay null until the matching setter runs, so each
   * getter may return null.
   */
  @Bindable
  protected ActivityInputWordsCallback mCallback;

  @Bindable
  protected InputWordsActivity.FocusListener mFocusListener;

  @Bindable
  protected TextView.OnEditorActionListener mEditorAction;

  @Bindable
  protected String mDescription;

  @Bindable
  protected InputWordsViewModel mData;

  /**
   * Word fields are passed in string sort order: word1, word10, word11, word12, then word2 to
   * word9. So the word argument right after word12 is word2. A wrong order still compiles, because
   * every one of them is an EditText.
   */
  protected ActivityInputWordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BRLinearLayout activityIntroSetPit, TextView description, Button sendButton, EditText word1,
      EditText word10, EditText word11, EditText word12, EditText word2, EditText word3,
      EditText word4, EditText word5, EditText word6, EditText word7, EditText word8,
      EditText word9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityIntroSetPit = activityIntroSetPit;
    this.description = description;
    this.sendButton = sendButton;
    this.word1 = word1;
    this.word10 = word10;
    this.word11 = word11;
    this.word12 = word12;
    this.word2 = word2;
    this.word3 = word3;
    this.word4 = word4;
    this.word5 = word5;
    this.word6 = word6;
    this.word7 = word7;
    this.word8 = word8;
    this.word9 = word9;
  }

  /**
   * Abstract, so the concrete binding decides how setting the callback affects the views.
   * getCallback returns only what is held in mCallback.
   */
  public abstract void setCallback(@Nullable ActivityInputWordsCallback Callback);

  @Nullable
  public ActivityInputWordsCallback getCallback() {
    return mCallback;
  }

  public abstract void setFocusListener(@Nullable InputWordsActivity.FocusListener FocusListener);

  @Nullable
  public InputWordsActivity.FocusListener getFocusListener() {
    return mFocusListener;
  }

  public abstract void setEditorAction(@Nullable TextView.OnEditorActionListener EditorAction);

  @Nullable
  public TextView.OnEditorActionListener getEditorAction() {
    return mEditorAction;
  }

  public abstract void setDescription(@Nullable String Description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * Takes the view model. The annotation allows null, and in that case getData returns null.
   */
  public abstract void setData(@Nullable InputWordsViewModel Data);

  @Nullable
  public InputWordsViewModel getData() {
    return mData;
  }

  @NonNull
  public static ActivityInputWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInputWordsBinding>inflateInternal(inflater, R.layout.activity_input_words, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInputWordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInputWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout as the other overloads, but with no parent, so nothing is attached.
    return ViewDataBinding.<ActivityInputWordsBinding>inflateInternal(inflater, R.layout.activity_input_words, null, false, component);
  }

  public static ActivityInputWordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInputWordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view tree already inflated from this layout instead of inflating a
    // new one. The cast narrows the base helper's ViewDataBinding result.
    return (ActivityInputWordsBinding)bind(component, view, R.layout.activity_input_words);
  }
}
