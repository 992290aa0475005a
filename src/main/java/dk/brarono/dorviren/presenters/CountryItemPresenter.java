/*
 * Presents one country row with a checkbox. Clicks on the row and on the checkbox both report this
 * presenter and its country to the listener, so the caller knows which item to update. The
 * selected flag is set through setChecked and is applied to the checkbox and the row only when
 * bind runs, so a change shows after the row is bound again.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;
import android.widget.CompoundButton;

import dk.dorviren.entities.AvailableCountry;
import dk.brarono.dorviren.views.CountryItemView;

public class CountryItemPresenter extends BasePresenter<CountryItemView>
{
    private CountryClickListener listener;
    private AvailableCountry country;
    private boolean selected;

    public CountryItemPresenter(CountryClickListener listener, AvailableCountry country)
    {
        this.listener = listener;
        this.country = country;
    }

    @Override
    public void bind(CountryItemView view)
    {
        view.country.setText(country.getName());

        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onCountryClicked(CountryItemPresenter.this, country);
            }
        });

        view.selectedCheckbox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                listener.onCountryClicked(CountryItemPresenter.this, country);
            }
        });

        // Both the checkbox and the row's selected state come from the stored flag, not from the
        // click.
        view.selectedCheckbox.setChecked(selected);
        view.setSelected(selected);

        view.selectedCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
            }
        });

    }

    public void setChecked(boolean b)
    {
        selected = b;
    }

    public interface CountryClickListener
    {
        void onCountryClicked(CountryItemPresenter itemPresenter, AvailableCountry country);
    }
}
