/*
 * Builds the content of an activity selection dialog: one header text row followed by one
 * selectable row per activity. Each row gets a freshly created view that is added to the bound
 * dialog view. Call bind first, because new views are made from its context. Set the click and
 * item listeners before setActivities, since they are copied into the header and items as these
 * are created. refreshHeader re-reads the header text from its provider and only works after
 * setActivities has created the header.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import dk.dorviren.entities.Activity;
import dk.brarono.dorviren.views.ActivityDialogView;
import dk.brarono.dorviren.views.GenericSelectableItemView;
import dk.brarono.dorviren.views.TextItemView;

import java.util.ArrayList;
import java.util.List;

public class ActivityDialogPresenter extends BasePresenter<ActivityDialogView> {

    private int count;
    private List<ActivitySelectionItem> items;
    private View.OnClickListener clickListener;
    private ActivityDialogView view;
    private TextPresenter headerPresenter;
    private ActivitySelectionItem.ActivitySelectionListener itemListener;

    public ActivityDialogPresenter() {
        this.items = new ArrayList<>();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bind(ActivityDialogView view) {
        this.view = view;
    }

    public int getCount() {
        return this.count;
    }

    public List<ActivitySelectionItem> getItems() {
        return this.items;
    }

    public void setItemListener(ActivitySelectionItem.ActivitySelectionListener listener) {
        this.itemListener = listener;
    }

    public void setActivities(TextPresenter.TextProvider textProvider, List<Activity> activities) {
        // count records how many activities were passed in; with zero activities only the header
        // row is shown.
        this.count = activities.size();

        if (this.items != null) {
            this.headerPresenter = new TextPresenter(activities.size());
            this.headerPresenter.setClickListener(this.clickListener);
            this.headerPresenter.setTextProvider(textProvider);
            this.headerPresenter.bind(new TextItemView(this.view.getContext()));

            // The layout and items are both rebuilt from scratch.
            this.view.removeAllViews();
            // Items are cleared together with the layout so getItems always matches the rows on
            // screen.
            this.items.clear();
            this.view.addActivityToLayout(this.headerPresenter.getView());

            for (Activity activity : activities) {
                ActivitySelectionItem item = new ActivitySelectionItem(this.itemListener, activity);
                item.bind(new GenericSelectableItemView(this.view.getContext()));
                this.view.addActivityToLayout(item.getItemView());
                this.items.add(item);
            }
        }
    }

    public void refreshHeader() {
        this.headerPresenter.refresh();
    }
}
