/*
 * Butter Knife binding for SearchTimeSelectorView that fills the two time text fields and attaches
 * click listeners to seven layouts. Five of them are routed to onPredeterminedTimeClicked and two
 * to onTimeClicked. The clickable views are kept in fields only so that unbind can detach their
 * listeners; unbind then clears everything and may run just once.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SearchTimeSelectorView_ViewBinding implements Unbinder {
    private SearchTimeSelectorView target;

    /**
     * Held solely for unbind, which removes each listener and drops the reference.
     */
    private View morningLayout;
    private View noonLayout;
    private View afternoonLayout;
    private View eveningLayout;
    private View alldayLayout;
    private View fromLayout;
    private View toLayout;

    /**
     * Searches the target's own view tree, for a view that inflates its children itself.
     */
    public SearchTimeSelectorView_ViewBinding(SearchTimeSelectorView target) {
        this(target, target);
    }

    public SearchTimeSelectorView_ViewBinding(SearchTimeSelectorView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not a TextView, so a
        // layout change surfaces at bind time.
        target.fromText = Utils.findRequiredViewAsType(source, R.id.fromText, "field 'fromText'", TextView.class);
        target.toText = Utils.findRequiredViewAsType(source, R.id.toText, "field 'toText'", TextView.class);

        // The message names the handler, so a missing layout reports which click method could not
        // be wired.
        View view = Utils.findRequiredView(source, R.id.morningLayout, "method 'onPredeterminedTimeClicked'");
        morningLayout = view;

        // DebouncingOnClickListener ignores further clicks until the main thread has run a
        // re-enable step posted after the first one, so a fast double tap fires the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed through, and the handler tells the presets apart by
                // its id.
                target.onPredeterminedTimeClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.noonLayout, "method 'onPredeterminedTimeClicked'");
        noonLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPredeterminedTimeClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.afternoonLayout, "method 'onPredeterminedTimeClicked'");
        afternoonLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPredeterminedTimeClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.eveningLayout, "method 'onPredeterminedTimeClicked'");
        eveningLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPredeterminedTimeClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.alldayLayout, "method 'onPredeterminedTimeClicked'");
        alldayLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPredeterminedTimeClicked(clickedView);
            }
        });

        // From and to share one handler, which again uses the clicked id to decide which end it
        // edits.
        view = Utils.findRequiredView(source, R.id.fromLayout, "method 'onTimeClicked'");
        fromLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimeClicked(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.toLayout, "method 'onTimeClicked'");
        toLayout = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onTimeClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SearchTimeSelectorView target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fromText = null;
        target.toText = null;

        // Listeners are removed before the reference is dropped, so the views no longer call into
        // the target.
        morningLayout.setOnClickListener(null);
        morningLayout = null;

        noonLayout.setOnClickListener(null);
        noonLayout = null;

        afternoonLayout.setOnClickListener(null);
        afternoonLayout = null;

        eveningLayout.setOnClickListener(null);
        eveningLayout = null;

        alldayLayout.setOnClickListener(null);
        alldayLayout = null;

        fromLayout.setOnClickListener(null);
        fromLayout = null;

        toLayout.setOnClickListener(null);
        toLayout = null;
    }
}
