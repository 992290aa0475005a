/*
 * Holds one activity and, on bind, hands it to the view to display; it keeps no reference to the
 * view afterwards.
 */
package dk.brarono.dorviren.presenters;

import dk.dorviren.entities.Activity;
import dk.brarono.dorviren.views.ActivityDetailsView;

public class ActivityDetailsPresenter extends BasePresenter<ActivityDetailsView> {

    private Activity activity;

    public ActivityDetailsPresenter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void bind(ActivityDetailsView view) {
        view.setContent(this.activity);
    }
}
