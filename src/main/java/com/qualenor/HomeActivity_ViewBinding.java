/*
 * Binds HomeActivity's views and click handlers from a ButterKnife Finder source and releases them
 * again in unbind. The constructor fills eight target fields. Four of them are also click targets,
 * and two more views, btn_speech and btn_scan, get handlers without a field. Every clickable view
 * is stored in a private field so unbind can detach its listener. btn_no_bmw and btn_hcf_close
 * both call onClickEvent, so HomeActivity must distinguish them by the clicked View.
 */
package com.qualenor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bmw.demo.driver.ep.R;

public class HomeActivity_ViewBinding<T extends HomeActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; a null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * These six private view fields exist only so unbind can remove each click listener and drop the
   * reference.
   */
  private View view2131230773;

  private View view2131230768;

  private View view2131230763;

  private View view2131230780;

  private View view2131230776;

  private View view2131230772;

  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws if the id is absent from source or the view is of another
    // class, so the layout must hold all of these views.
    target.et_hospital_name = finder.findRequiredViewAsType(source, R.id.et_hospital_name, "field 'et_hospital_name'", AutoCompleteTextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id is _switch while the target field is switchCompat; renaming either side means
    // editing this lookup.
    target.switchCompat = finder.findRequiredViewAsType(source, R.id._switch, "field 'switchCompat'", SwitchCompat.class);
    // Found once as a View, cast for the btn_scan_qr field, then the same instance receives the
    // listener and is remembered for unbind.
    view = finder.findRequiredView(source, R.id.btn_scan_qr, "field 'btn_scan_qr' and method 'onScanQrButtonClick'");
    target.btn_scan_qr = finder.castView(view, R.id.btn_scan_qr, "field 'btn_scan_qr'", ImageButton.class);
    view2131230773 = view;
    // Debounced listeners drop a click that arrives while another debounced click is pending, so
    // rapid repeat taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScanQrButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no_bmw, "field 'btn_no_bmw' and method 'onClickEvent'");
    target.btn_no_bmw = finder.castView(view, R.id.btn_no_bmw, "field 'btn_no_bmw'", Button.class);
    view2131230768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_hcf_close, "field 'btn_hcf_close' and method 'onClickEvent'");
    target.btn_hcf_close = finder.castView(view, R.id.btn_hcf_close, "field 'btn_hcf_close'", Button.class);
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    // btn_upload routes to uploadDataOnServer; the debounce above keeps a quick double tap from
    // starting two uploads.
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'uploadDataOnServer'");
    target.btn_upload = finder.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDataOnServer(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // btn_speech and btn_scan are bound for clicks only; the target has no field for them, so
    // unbind only detaches their listeners.
    view = finder.findRequiredView(source, R.id.btn_speech, "method 'onSpeechButtonClick'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSpeechButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_scan, "method 'scanBtnEvent'");
    view2131230772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scanBtnEvent(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_hospital_name = null;
    target.toolbar = null;
    target.switchCompat = null;
    target.btn_scan_qr = null;
    target.btn_no_bmw = null;
    target.btn_hcf_close = null;
    target.btn_upload = null;
    target.recyclerView = null;

    // The listeners capture target, so each is removed before its view reference is cleared;
    // otherwise these views would keep the activity reachable.
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230768.setOnClickListener(null);
    view2131230768 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230772.setOnClickListener(null);
    view2131230772 = null;

    // Cleared last so that any later unbind call hits the guard above.
    this.target = null;
  }
}
