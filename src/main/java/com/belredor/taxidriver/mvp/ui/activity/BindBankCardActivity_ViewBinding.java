/*
 * Fills five view fields of a BindBankCardActivity, four EditTexts and one TextView, from its
 * decor view or a given root. unbind sets them back to null. After unbind the target reference is
 * null, so a second unbind throws IllegalStateException.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds BindBankCardActivity's views by id.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class BindBankCardActivity_ViewBinding implements Unbinder {
  private BindBankCardActivity target;

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target) {
    // The one-argument form searches under the window's decor view, so the activity's content must
    // already be set or each lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindBankCardActivity_ViewBinding(BindBankCardActivity target, View source) {
    this.target = target;

    // The et_bank_name view is stored in the field named editText. Renaming either side means
    // changing this line.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'editText'", EditText.class);
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branch_name, "field 'etBranchName'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before clearing makes unbind one-shot: a repeat
    // call hits the null check and throws.
    BindBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.etBranchName = null;
    target.etName = null;
    target.etCardNum = null;
    target.tvSure = null;
  }
}
