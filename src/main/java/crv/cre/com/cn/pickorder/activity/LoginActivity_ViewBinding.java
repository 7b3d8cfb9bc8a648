/*
 * Binds LoginActivity's views by id into its fields, and sends clicks on five views (three of them
 * also stored in fields, two tab layouts only clickable) to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring at once. unbind reverses it: it
 * nulls the activity's view fields and detaches the listeners through the views kept in this
 * object. Because unbind clears the stored target, it can run only once per binding.
 */
package crv.cre.com.cn.pickorder.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here only so unbind can detach their listeners later; the two tab
   * layouts are referenced nowhere else.
   */
  private View loginBtnView;

  private View btnPhoneLoginView;

  private View tvCodeAcquireView;

  private View llTabAccountView;

  private View llTabPhoneView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the description string in its message,
    // so a layout lacking any of these ids stops binding at that point.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onViewClicked'");
    target.login_btn = Utils.castView(view, R.id.login_btn, "field 'login_btn'", Button.class);
    loginBtnView = view;
    // All five clickable views route to the same onViewClicked, which must tell them apart by the
    // view passed in; the debouncing listener drops a second click that arrives before the first
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.username_edt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'username_edt'", EditText.class);
    target.password_edt = Utils.findRequiredViewAsType(source, R.id.password_edt, "field 'password_edt'", EditText.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_phone_login, "field 'btnPhoneLogin' and method 'onViewClicked'");
    target.btnPhoneLogin = Utils.castView(view, R.id.btn_phone_login, "field 'btnPhoneLogin'", Button.class);
    btnPhoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicatorAccount = Utils.findRequiredView(source, R.id.indicator_account, "field 'indicatorAccount'");
    target.indicatorPhone = Utils.findRequiredView(source, R.id.indicator_phone, "field 'indicatorPhone'");
    target.llAccountLogin = Utils.findRequiredViewAsType(source, R.id.ll_account_login, "field 'llAccountLogin'", LinearLayout.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code_acquire, "field 'tvCodeAcquire' and method 'onViewClicked'");
    target.tvCodeAcquire = Utils.castView(view, R.id.tv_code_acquire, "field 'tvCodeAcquire'", TextView.class);
    tvCodeAcquireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    // Only a click listener is attached here; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.ll_tab_account, "method 'onViewClicked'");
    llTabAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_phone, "method 'onViewClicked'");
    llTabPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here instead of failing later on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means it no longer holds references into the view tree.
    target.login_btn = null;
    target.username_edt = null;
    target.password_edt = null;
    target.llContainer = null;
    target.edtPhone = null;
    target.edtCode = null;
    target.btnPhoneLogin = null;
    target.indicatorAccount = null;
    target.indicatorPhone = null;
    target.llAccountLogin = null;
    target.llPhoneLogin = null;
    target.tvAccount = null;
    target.tvPhone = null;
    target.tvCodeAcquire = null;
    target.rlCode = null;

    // Each listener holds the target activity, so they are removed to stop the views from keeping
    // it reachable.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    btnPhoneLoginView.setOnClickListener(null);
    btnPhoneLoginView = null;
    tvCodeAcquireView.setOnClickListener(null);
    tvCodeAcquireView = null;
    llTabAccountView.setOnClickListener(null);
    llTabAccountView = null;
    llTabPhoneView.setOnClickListener(null);
    llTabPhoneView = null;
  }
}
