/*
 * Links fourteen fields of LoginActivity to views in its layout and sends taps on four of them to
 * the activity's single onViewClicked handler. The constructor looks up each id under a root view.
 * Each clickable view is first found as a plain View, stored in a private field, given a
 * debouncing listener and then cast to its field type. unbind clears the activity's fields first
 * and then removes the listeners through the stored views.
 */
package com.belredor.taxidriver.mvp.ui.activity;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belredor.taxidriver.R;

/**
 * Binds LoginActivity's views by id and wires their click handler.
 * A missing id or a view of another type throws IllegalStateException naming the field.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as a sign that it has already run.
   */
  private LoginActivity target;

  /**
   * Kept so that unbind can still remove the listener after the activity's own field has been
   * nulled.
   */
  private View viewWeiChatLunch;

  private View viewBtnLogin;

  private View viewTvRegister;

  private View viewTvForget;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no root given, views are found anywhere in the activity's window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so an error for a missing
    // wei_chat_lunch view points at both uses.
    view = Utils.findRequiredView(source, R.id.wei_chat_lunch, "field 'weiChatLunch' and method 'onViewClicked'");
    target.weiChatLunch = Utils.castView(view, R.id.wei_chat_lunch, "field 'weiChatLunch'", ImageView.class);
    viewWeiChatLunch = view;
    // The listener captures the final target, which keeps the activity reachable until unbind
    // removes it; each wired view calls the same onViewClicked with itself, so telling the views
    // apart depends on that argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.disclaimer = Utils.findRequiredViewAsType(source, R.id.disclaimer, "field 'disclaimer'", TextView.class);
    target.policy = Utils.findRequiredViewAsType(source, R.id.policy, "field 'policy'", TextView.class);
    target.regular = Utils.findRequiredViewAsType(source, R.id.regular, "field 'regular'", TextView.class);
    // The login button uses the same two-step lookup as the other clickable views, so its raw View
    // can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // KeyboardView is the platform android.inputmethodservice class, bound as a plain field with
    // no listener.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.iAgree = Utils.findRequiredViewAsType(source, R.id.iAgree, "field 'iAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.weiChatLunch = null;
    target.ivBg = null;
    target.etPhone = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.etPassword = null;
    target.disclaimer = null;
    target.policy = null;
    target.regular = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.keyboardView = null;
    target.iAgree = null;

    // Listeners are removed through the stored View references because the target's fields were
    // already nulled above.
    viewWeiChatLunch.setOnClickListener(null);
    viewWeiChatLunch = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
  }
}
