/*
 * Binds all eleven SettingsView fields to views under the source view and sets them back to null
 * on unbind. Lookups run in field order and each checks the view's type, so the first missing or
 * mismatched id stops construction with an exception that names that field and leaves the later
 * ones unset. unbind clears target first and throws when called a second time.
 */
package dk.brarono.dorviren.views.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SettingsView_ViewBinding implements Unbinder {
  private SettingsView target;

  @UiThread
  public SettingsView_ViewBinding(SettingsView target) {
    // The settings view is both the target and the root searched for every id.
    this(target, target);
  }

  @UiThread
  public SettingsView_ViewBinding(SettingsView target, View source) {
    this.target = target;

    target.headerSubscriptions = Utils.findRequiredViewAsType(source, R.id.headerSubscriptions, "field 'headerSubscriptions'", TextView.class);
    target.subscriptionsContainer = Utils.findRequiredViewAsType(source, R.id.subscriptionsContainer, "field 'subscriptionsContainer'", LinearLayout.class);
    target.userFieldsContainer = Utils.findRequiredViewAsType(source, R.id.userFieldsContainer, "field 'userFieldsContainer'", LinearLayout.class);
    // countrySettings and userCountryItem are separate LinearLayouts, so the layout needs two
    // distinct ids even when one sits inside the other.
    target.countrySettings = Utils.findRequiredViewAsType(source, R.id.countrySettings, "field 'countrySettings'", LinearLayout.class);
    target.userCountryItem = Utils.findRequiredViewAsType(source, R.id.userCountryItem, "field 'userCountryItem'", LinearLayout.class);
    target.userCountryText = Utils.findRequiredViewAsType(source, R.id.userCountryText, "field 'userCountryText'", TextView.class);
    // Both switches are looked up as SwitchCompat; a framework Switch under either id fails the
    // type check.
    target.suggestedCountriesSwitch = Utils.findRequiredViewAsType(source, R.id.suggestedCountriesSwitch, "field 'suggestedCountriesSwitch'", SwitchCompat.class);
    target.showCalendarReminderSwitch = Utils.findRequiredViewAsType(source, R.id.showCalendarReminderSwitch, "field 'showCalendarReminderSwitch'", SwitchCompat.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profileImage, "field 'profileImage'", ImageView.class);
    target.profileBackground = Utils.findRequiredViewAsType(source, R.id.profileBackground, "field 'profileBackground'", ImageView.class);
    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields is what makes a repeated unbind throw at
    // the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, which drops the target's references
    // to its child views.
    target.headerSubscriptions = null;
    target.subscriptionsContainer = null;
    target.userFieldsContainer = null;
    target.countrySettings = null;
    target.userCountryItem = null;
    target.userCountryText = null;
    target.suggestedCountriesSwitch = null;
    target.showCalendarReminderSwitch = null;
    target.profileImage = null;
    target.profileBackground = null;
    target.appVersion = null;
  }
}
