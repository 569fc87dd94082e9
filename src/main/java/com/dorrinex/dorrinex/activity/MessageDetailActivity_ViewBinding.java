/*
 * Looks up three text views of a MessageDetailActivity by id and stores them in its fields, then
 * sets those fields back to null on unbind. The binding keeps its reference to the activity only
 * from construction until unbind, and unbind may be called once.
 */
package com.dorrinex.dorrinex.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorrinex.dorrinex.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // The window's decor view is the search root, so the ids are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
    this.target = target;

    target.messageDate = Utils.findRequiredViewAsType(source, R.id.message_date, "field 'messageDate'", TextView.class);
    target.detailedMessage = Utils.findRequiredViewAsType(source, R.id.detailed_message, "field 'detailedMessage'", TextView.class);
    target.messageSenderName = Utils.findRequiredViewAsType(source, R.id.message_sender_name, "field 'messageSenderName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind call lands here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageDate = null;
    target.detailedMessage = null;
    target.messageSenderName = null;
  }
}
