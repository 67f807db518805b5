/*
 * Wires an HCFBMWActivity's view fields and click handlers to views found through a ButterKnife
 * Finder, and undoes that wiring in unbind. The constructor looks up each required view in source,
 * casts it and stores it on the target. It also keeps the three clickable views in private fields
 * so unbind can later detach their listeners. Both btn_submit and btn_get_bmw call the same
 * onclickEvent method, so that method must tell them apart by the View it receives. A second
 * unbind call throws.
 */
package com.qualenor;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bmw.demo.driver.ep.R;

public class HCFBMWActivity_ViewBinding<T extends HCFBMWActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the submit button's listener; the two fields below do the same
   * for the scan and get buttons.
   */
  private View view2131230777;

  private View view2131230773;

  private View view2131230762;

  public HCFBMWActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another
    // class, so the layout must contain every view bound here.
    target.et_red_weight = finder.findRequiredViewAsType(source, R.id.et_red_weight, "field 'et_red_weight'", EditText.class);
    target.lay_data = finder.findRequiredViewAsType(source, R.id.lay_data, "field 'lay_data'", LinearLayout.class);
    // Quantity views are bound as TextView while weight views are EditText; each type here must
    // match the field type declared in HCFBMWActivity.
    target.et_red_qty = finder.findRequiredViewAsType(source, R.id.et_red_qty, "field 'et_red_qty'", TextView.class);
    target.et_blue_weight = finder.findRequiredViewAsType(source, R.id.et_blue_weight, "field 'et_blue_weight'", EditText.class);
    target.et_blue_qty = finder.findRequiredViewAsType(source, R.id.et_blue_qty, "field 'et_blue_qty'", TextView.class);
    target.et_yellow_weight = finder.findRequiredViewAsType(source, R.id.et_yellow_weight, "field 'et_yellow_weight'", EditText.class);
    target.et_yellow_qty = finder.findRequiredViewAsType(source, R.id.et_yellow_qty, "field 'et_yellow_qty'", TextView.class);
    target.et_white_weight = finder.findRequiredViewAsType(source, R.id.et_white_weight, "field 'et_white_weight'", EditText.class);
    target.et_white_qty = finder.findRequiredViewAsType(source, R.id.et_white_qty, "field 'et_white_qty'", TextView.class);
    target.et_yellow_c_weight = finder.findRequiredViewAsType(source, R.id.et_yellow_c_weight, "field 'et_yellow_c_weight'", EditText.class);
    target.et_yellow_c_qty = finder.findRequiredViewAsType(source, R.id.et_yellow_c_qty, "field 'et_yellow_c_qty'", TextView.class);
    // btn_submit is both a field and a click target, so it is found once as a View, cast for the
    // field, and the same instance gets the listener.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onclickEvent'");
    target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131230777 = view;
    // The debouncing listener drops a click that arrives while a previous debounced click is still
    // pending, so a fast double tap calls onclickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEvent(p0);
      }
    });
    target.et_hospital_name = finder.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'et_hospital_name'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.btn_scan_qr, "method 'onScanQrButtonClick'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrButtonClick(p0);
      }
    });
    // btn_get_bmw has no field on the target; only its listener is bound, and it calls the same
    // onclickEvent as the submit button.
    view = finder.findRequiredView(source, R.id.btn_get_bmw, "method 'onclickEvent'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since target was nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_red_weight = null;
    target.lay_data = null;
    target.et_red_qty = null;
    target.et_blue_weight = null;
    target.et_blue_qty = null;
    target.et_yellow_weight = null;
    target.et_yellow_qty = null;
    target.et_white_weight = null;
    target.et_white_qty = null;
    target.et_yellow_c_weight = null;
    target.et_yellow_c_qty = null;
    target.btn_submit = null;
    target.et_hospital_name = null;

    // The anonymous listeners capture target, so removing them before dropping the view references
    // stops these views from keeping the activity reachable.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;

    this.target = null;
  }
}
