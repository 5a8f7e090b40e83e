/*
 * Binds UnemploymentBenefitsActivity's fields to views from a root view by resource id, using
 * ButterKnife's helpers. Every field is looked up and cast to its declared type. Taps on the
 * confirm button, the address field and the street field are sent to target.onClick through
 * debounced listeners. unbind clears the fields, detaches those three listeners and marks the
 * binding as used up, so a second call throws.
 */
package com.torrivio.eleccard.views.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.eleccard.R;

public class UnemploymentBenefitsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private UnemploymentBenefitsActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnConfirmView;
  private View etAddeView;
  private View etStreetView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, or the required
   * lookups fail.
   */
  @UiThread
  public UnemploymentBenefitsActivity_ViewBinding(UnemploymentBenefitsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnemploymentBenefitsActivity_ViewBinding(final UnemploymentBenefitsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the
    // description string goes into that error message.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBox'", CheckBox.class);
    // Clickable views are fetched as plain View, then cast, so the same instance can be stored and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_confirm, "field 'btnNext'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself on the
    // main thread; doClick then forwards the view, whose id onClick switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
    target.channel = Utils.findRequiredViewAsType(source, R.id.channel, "field 'channel'", TextView.class);
    target.tvWay2 = Utils.findRequiredViewAsType(source, R.id.tv_way2, "field 'tvWay2'", TextView.class);
    target.channel2 = Utils.findRequiredViewAsType(source, R.id.channel2, "field 'channel2'", TextView.class);
    target.tvWay3 = Utils.findRequiredViewAsType(source, R.id.tv_way3, "field 'tvWay3'", TextView.class);
    target.channel3 = Utils.findRequiredViewAsType(source, R.id.channel3, "field 'channel3'", TextView.class);
    target.tvWay4 = Utils.findRequiredViewAsType(source, R.id.tv_way4, "field 'tvWay4'", TextView.class);
    target.channel4 = Utils.findRequiredViewAsType(source, R.id.channel4, "field 'channel4'", TextView.class);
    target.tvWay5 = Utils.findRequiredViewAsType(source, R.id.tv_way5, "field 'tvWay5'", TextView.class);
    target.channel5 = Utils.findRequiredViewAsType(source, R.id.channel5, "field 'channel5'", TextView.class);
    target.tvWay6 = Utils.findRequiredViewAsType(source, R.id.tv_way6, "field 'tvWay6'", TextView.class);
    target.channel6 = Utils.findRequiredViewAsType(source, R.id.channel6, "field 'channel6'", TextView.class);
    target.tvWay7 = Utils.findRequiredViewAsType(source, R.id.tv_way7, "field 'tvWay7'", TextView.class);
    // channel7 is cast to EditText, so the layout must hold an EditText with this id.
    target.channel7 = Utils.findRequiredViewAsType(source, R.id.channel7, "field 'channel7'", EditText.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.tvInfo2 = Utils.findRequiredViewAsType(source, R.id.tv_info2, "field 'tvInfo2'", TextView.class);
    // et_adde is declared as TextView in the activity, yet it still takes clicks to open the city
    // picker.
    view = Utils.findRequiredView(source, R.id.et_adde, "field 'et_adde' and method 'onClick'");
    target.et_adde = Utils.castView(view, R.id.et_adde, "field 'et_adde'", TextView.class);
    etAddeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_street, "field 'et_street' and method 'onClick'");
    target.et_street = Utils.castView(view, R.id.et_street, "field 'et_street'", TextView.class);
    etStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup; any required id missing from the layout aborts binding with an exception.
    target.etAddrs = Utils.findRequiredViewAsType(source, R.id.et_addrs, "field 'etAddrs'", EditText.class);
  }

  /**
   * target is read and nulled first, so a second unbind throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    UnemploymentBenefitsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
    target.btnNext = null;
    target.tvName = null;
    target.name = null;
    target.tvId = null;
    target.idCard = null;
    target.tvPhone = null;
    target.phone = null;
    target.tvWay = null;
    target.channel = null;
    target.tvWay2 = null;
    target.channel2 = null;
    target.tvWay3 = null;
    target.channel3 = null;
    target.tvWay4 = null;
    target.channel4 = null;
    target.tvWay5 = null;
    target.channel5 = null;
    target.tvWay6 = null;
    target.channel6 = null;
    target.tvWay7 = null;
    target.channel7 = null;
    target.tvInfo = null;
    target.etPhoneNumber = null;
    target.tvInfo2 = null;
    target.et_adde = null;
    target.et_street = null;
    target.etAddrs = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the anonymous classes.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    etAddeView.setOnClickListener(null);
    etAddeView = null;
    etStreetView.setOnClickListener(null);
    etStreetView = null;
  }
}
