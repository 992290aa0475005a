/*
 * Shows the available countries in a list sorted by name, with the one whose code equals
 * selectedCode checked. bind creates the adapter and must run before showCountries, which replaces
 * every row on each call.
 */
package dk.brarono.dorviren.presenters;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import dk.dorviren.entities.AvailableCountry;
import dk.brarono.dorviren.j.viewbinder.ViewBinder;
import dk.brarono.dorviren.views.GenericListView;

import app.session.ObjectChecks;
import app.list.sticky.header.adapter.PresenterAdapter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryListPresenter extends ViewBinder<GenericListView, List<AvailableCountry>>
{
    public PresenterAdapter<BasePresenter> adapter;
    private CountryItemPresenter.CountryClickListener listener;
    private String selectedCode;

    public CountryListPresenter(CountryItemPresenter.CountryClickListener listener, String selectedCode)
    {
        this.listener = listener;
        this.selectedCode = selectedCode;
    }

    @Override
    public void bind(GenericListView view)
    {
        // Runs first because the adapter and the layout manager are built from the inherited
        // context field.
        super.bind(view);

        adapter = new PresenterAdapter<>(context);
        view.list.setLayoutManager(new LinearLayoutManager(context));
        view.list.setAdapter(adapter);
    }

    public void showCountries(List<AvailableCountry> countries)
    {
        adapter.clearItems();

        // Sorts the caller's list in place by name, case-sensitively, as String.compareTo does.
        Collections.sort(countries, new Comparator<AvailableCountry>()
        {
            @Override
            public int compare(AvailableCountry lhs, AvailableCountry rhs)
            {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        // The progress indicator is hidden in both branches; an empty list shows the empty text
        // instead.
        view.progress.setVisibility(View.GONE);
        if (ObjectChecks.isEmpty(countries))
        {
            view.empty.setVisibility(View.VISIBLE);
        }
        else
        {
            view.empty.setVisibility(View.GONE);
            view.list.setVisibility(View.VISIBLE);

            for (AvailableCountry country : countries)
            {
                CountryItemPresenter presenter = new CountryItemPresenter(listener, country);
                // A null or empty selectedCode checks nothing; otherwise a country is checked when
                // its code equals selectedCode exactly.
                boolean selected = selectedCode != null && !TextUtils.isEmpty(selectedCode) && country.getCountryCode().contentEquals(selectedCode);
                presenter.setChecked(selected);
                adapter.addItem(presenter);
            }

            adapter.notifyDataSetChanged();
        }
    }
}
