/*
 * Connects InputCreditCardPlainView's @BindView fields to the child views in its layout and later
 * releases them. The constructor looks up each id in a source view, casts it to the field's type
 * and assigns it; unbind nulls the same fields so the view no longer holds them.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class InputCreditCardPlainView_ViewBinding implements Unbinder {
  private InputCreditCardPlainView target;

  public InputCreditCardPlainView_ViewBinding(InputCreditCardPlainView target) {
    // Uses the target itself as the view to search, which fits a custom view whose layout children
    // sit inside it.
    this(target, target);
  }

  public InputCreditCardPlainView_ViewBinding(InputCreditCardPlainView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or has the wrong type; the string names
    // the field in that error.
    target.cardholderNameField = Utils.findRequiredViewAsType(source, R.id.cardholderNameField, "field 'cardholderNameField'", EditText.class);
    target.cardNumberField = Utils.findRequiredViewAsType(source, R.id.cardNumberField, "field 'cardNumberField'", EditText.class);
    target.additionalDetailsLayout = Utils.findRequiredViewAsType(source, R.id.cardAdditionalDetailsLayout, "field 'additionalDetailsLayout'", FrameLayout.class);
    target.cardDateField = Utils.findRequiredViewAsType(source, R.id.cardDateField, "field 'cardDateField'", EditText.class);
    target.cardCVCField = Utils.findRequiredViewAsType(source, R.id.cardCVCField, "field 'cardCVCField'", EditText.class);
    target.scanCard = Utils.findRequiredViewAsType(source, R.id.scanCard, "field 'scanCard'", TextView.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.editCard, "field 'editCard'", TextView.class);
  }

  @Override
  public void unbind() {
    InputCreditCardPlainView target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardholderNameField = null;
    target.cardNumberField = null;
    target.additionalDetailsLayout = null;
    target.cardDateField = null;
    target.cardCVCField = null;
    target.scanCard = null;
    target.editCard = null;
  }
}
