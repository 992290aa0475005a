/*
 * Connects the view's Butter Knife fields to its layout. The constructor looks up each bound id
 * under the source view and assigns it to the matching field of the target, and unbind nulls them
 * again. Binding has to be done before InputCreditCardView.initialize, which reads these fields.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class InputCreditCardView_ViewBinding implements Unbinder {
  private InputCreditCardView target;

  /**
   * Uses the view itself as the root to search for its child views.
   */
  public InputCreditCardView_ViewBinding(InputCreditCardView target) {
    this(target, target);
  }

  public InputCreditCardView_ViewBinding(InputCreditCardView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in the message.
    target.cardholderNameField = Utils.findRequiredViewAsType(source, R.id.cardholderNameField, "field 'cardholderNameField'", EditText.class);
    target.scanCard = Utils.findRequiredViewAsType(source, R.id.scanCard, "field 'scanCard'", TextView.class);
    target.editCard = Utils.findRequiredViewAsType(source, R.id.editCard, "field 'editCard'", TextView.class);
    target.infoNumber = Utils.findRequiredViewAsType(source, R.id.infoNumber, "field 'infoNumber'", TextView.class);
    target.infoMonthYear = Utils.findRequiredViewAsType(source, R.id.infoMonthYear, "field 'infoMonthYear'", TextView.class);
    target.infoCVC = Utils.findRequiredViewAsType(source, R.id.infoCVC, "field 'infoCVC'", TextView.class);
    target.cardInputField = Utils.findRequiredViewAsType(source, R.id.cardInputField, "field 'cardInputField'", EditText.class);
    target.monthYearInputField = Utils.findRequiredViewAsType(source, R.id.monthYearInputField, "field 'monthYearInputField'", EditText.class);
    target.cvcInputField = Utils.findRequiredViewAsType(source, R.id.cvcInputField, "field 'cvcInputField'", EditText.class);
    target.infoOverlay = Utils.findRequiredViewAsType(source, R.id.infoOverlay, "field 'infoOverlay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InputCreditCardView target = this.target;
    // A second unbind fails, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardholderNameField = null;
    target.scanCard = null;
    target.editCard = null;
    target.infoNumber = null;
    target.infoMonthYear = null;
    target.infoCVC = null;
    target.cardInputField = null;
    target.monthYearInputField = null;
    target.cvcInputField = null;
    target.infoOverlay = null;
  }
}
