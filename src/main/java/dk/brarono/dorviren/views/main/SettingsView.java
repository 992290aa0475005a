/*
 * A settings screen that inflates main_settings and exposes each section as a public field: a
 * subscriptions header and container, a user fields container, country settings with the current
 * country item and text, two switches, the profile image and background, and the app version text.
 * It holds no logic; the caller fills the containers and reads or sets the switches, and the
 * generated binding assigns every field.
 */
package dk.brarono.dorviren.views.main;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class SettingsView extends BaseLayoutView {
    @Override
    protected int getLayoutResource() {
        return R.layout.main_settings;
    }

    @BindView(R.id.headerSubscriptions)
    public TextView headerSubscriptions;
    /**
     * Both this and userFieldsContainer are LinearLayouts, so rows added to them stack in the
     * order they are added.
     */
    @BindView(R.id.subscriptionsContainer)
    public LinearLayout subscriptionsContainer;
    @BindView(R.id.userFieldsContainer)
    public LinearLayout userFieldsContainer;
    @BindView(R.id.countrySettings)
    public LinearLayout countrySettings;
    @BindView(R.id.userCountryItem)
    public LinearLayout userCountryItem;
    @BindView(R.id.userCountryText)
    public TextView userCountryText;
    /**
     * SwitchCompat from AppCompat, so the layout must declare that class under this id or binding
     * throws.
     */
    @BindView(R.id.suggestedCountriesSwitch)
    public SwitchCompat suggestedCountriesSwitch;
    @BindView(R.id.showCalendarReminderSwitch)
    public SwitchCompat showCalendarReminderSwitch;
    @BindView(R.id.profileImage)
    public ImageView profileImage;
    @BindView(R.id.profileBackground)
    public ImageView profileBackground;
    /**
     * A plain TextView; whatever sets the version string lives outside this class.
     */
    @BindView(R.id.appVersion)
    public TextView appVersion;
    
    public SettingsView(Context context) {
        super(context);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
