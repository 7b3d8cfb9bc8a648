/*
 * Binds the tv_option text view of a FiltrateOptionAdapter.ViewHolder and later releases it. The
 * constructor finds the required view in the row and stores it in the holder. unbind clears both
 * the holder field and the stored target, so a second call throws IllegalStateException.
 */
package crv.cre.com.cn.pickorder.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import crv.cre.com.cn.pickorder.R;

public class FiltrateOptionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FiltrateOptionAdapter.ViewHolder target;

  @UiThread
  public FiltrateOptionAdapter$ViewHolder_ViewBinding(FiltrateOptionAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvOption = Utils.findRequiredViewAsType(view, R.id.tv_option, "field 'tvOption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FiltrateOptionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOption = null;
  }
}
