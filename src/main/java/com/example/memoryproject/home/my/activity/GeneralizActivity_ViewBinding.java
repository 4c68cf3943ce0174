/*
 * Connects GeneralizActivity's six check boxes to its two lists and its three click methods. Every
 * box is named in two @OnClick sets, so each box gets one listener that calls both methods in
 * turn. For radio1–3 the order is changeRadios then onClick, and for radio4–6 it is onClick then
 * changeRadios1. unbind clears the lists and detaches the six listeners.
 */
package com.example.memoryproject.home.my.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.memoryproject.R;

public class GeneralizActivity_ViewBinding implements Unbinder {
  private GeneralizActivity target;

  private View radio1View;

  private View radio2View;

  private View radio3View;

  private View radio4View;

  private View radio5View;

  private View radio6View;

  public GeneralizActivity_ViewBinding(GeneralizActivity target) {
    // The decor view is the search root, so the content layout has to be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public GeneralizActivity_ViewBinding(final GeneralizActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both methods that need this view, and it appears in the error thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.radio1, "method 'changeRadios' and method 'onClick'");
    radio1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into a CheckBox for changeRadios and throws if it has
        // another type. The uncast view then goes to onClick.
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio2, "method 'changeRadios' and method 'onClick'");
    radio2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio3, "method 'changeRadios' and method 'onClick'");
    radio3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeRadios(Utils.castParam(p0, "doClick", 0, "changeRadios", 0, CheckBox.class));
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio4, "method 'onClick' and method 'changeRadios1'");
    radio4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // In this group the dialog code runs first and the selection update second, the reverse of
        // radio1–3. For radio6, the dialog is shown before changeRadios1 checks the box.
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio5, "method 'onClick' and method 'changeRadios1'");
    radio5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.radio6, "method 'onClick' and method 'changeRadios1'");
    radio6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.changeRadios1(Utils.castParam(p0, "doClick", 0, "changeRadios1", 0, CheckBox.class));
      }
    });
    // Each list holds its three boxes in declared order. listFilteringNull drops null entries, but
    // findRequiredViewAsType already throws for a missing view, so both lists end up with three
    // boxes.
    target.radios = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radios'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radios'", CheckBox.class));
    target.radios1 = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radios1'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio5, "field 'radios1'", CheckBox.class), 
        Utils.findRequiredViewAsType(source, R.id.radio6, "field 'radios1'", CheckBox.class));
  }

  @Override
  public void unbind() {
    GeneralizActivity target = this.target;
    // Clearing target first makes a repeated call fail here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radios = null;
    target.radios1 = null;

    // The listeners are removed so the boxes no longer call into an unbound activity.
    radio1View.setOnClickListener(null);
    radio1View = null;
    radio2View.setOnClickListener(null);
    radio2View = null;
    radio3View.setOnClickListener(null);
    radio3View = null;
    radio4View.setOnClickListener(null);
    radio4View = null;
    radio5View.setOnClickListener(null);
    radio5View = null;
    radio6View.setOnClickListener(null);
    radio6View = null;
  }
}
