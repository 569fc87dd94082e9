/*
 * Attaches SendMessageToDorrinexActivity's four EditText fields and its send button to the views
 * with their ids, and clears them again. The one-argument constructor uses the activity's window
 * decor view as the search root, while the two-argument one searches any given view. After unbind,
 * the target is dropped and every field set here is null. A repeated unbind throws
 * IllegalStateException.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

/**
 * ButterKnife binding for SendMessageToDorrinexActivity. The private toolbar is not bound here
 * because the activity finds it itself.
 */
public class SendMessageToDorrinexActivity_ViewBinding implements Unbinder {
  private SendMessageToDorrinexActivity target;

  @UiThread
  public SendMessageToDorrinexActivity_ViewBinding(SendMessageToDorrinexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMessageToDorrinexActivity_ViewBinding(SendMessageToDorrinexActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested class, so these ids
    // must exist in the content view set before binding.
    target.messageFromEditText = Utils.findRequiredViewAsType(source, R.id.message_from_editText, "field 'messageFromEditText'", EditText.class);
    target.messageToEditText = Utils.findRequiredViewAsType(source, R.id.message_to_editText, "field 'messageToEditText'", EditText.class);
    target.messageSubjectEditText = Utils.findRequiredViewAsType(source, R.id.message_subject_editText, "field 'messageSubjectEditText'", EditText.class);
    target.detailMessageEditText = Utils.findRequiredViewAsType(source, R.id.detail_message_editText, "field 'detailMessageEditText'", EditText.class);
    target.messageSend = Utils.findRequiredViewAsType(source, R.id.message_detail_send_button, "field 'messageSend'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMessageToDorrinexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageFromEditText = null;
    target.messageToEditText = null;
    target.messageSubjectEditText = null;
    target.detailMessageEditText = null;
    target.messageSend = null;
  }
}
