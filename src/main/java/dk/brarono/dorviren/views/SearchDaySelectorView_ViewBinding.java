/*
 * Wires a SearchDaySelectorView to its inflated children by looking up the seven day cells by id.
 * Each cell gets a debounced click listener that passes the tapped view to target.onDayClicked, so
 * one handler serves all days. The target's layouts and texts lists are filled with the seven
 * FrameLayouts and seven TextViews in Monday-to-Sunday order. The constructor must run after the
 * target's hierarchy exists, because each lookup throws if an id is missing. unbind clears the
 * lists and detaches the listeners, and can succeed only once per binding.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SearchDaySelectorView_ViewBinding implements Unbinder {
  /**
   * The view whose fields and handler are used; set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private SearchDaySelectorView target;

  /**
   * Each per-day reference is kept only so unbind can remove the listener attached in the
   * constructor.
   */
  private View mondayLayoutView;

  private View tuesdayLayoutView;

  private View wednesdayLayoutView;

  private View thursdayLayoutView;

  private View fridayLayoutView;

  private View saturdayLayoutView;

  private View sundayLayoutView;

  /**
   * Uses the target as the root to search, for a view that inflates its own children.
   */
  public SearchDaySelectorView_ViewBinding(SearchDaySelectorView target) {
    this(target, target);
  }

  /**
   * source is the root searched by id; the description strings passed to Utils only appear in the
   * exception message when a lookup fails.
   */
  public SearchDaySelectorView_ViewBinding(final SearchDaySelectorView target, View source) {
    this.target = target;

    View view;
    // The same seven-step block follows for each day; every listener calls the same onDayClicked,
    // which must tell the days apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.mondayLayout, "method 'onDayClicked'");
    mondayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuesdayLayout, "method 'onDayClicked'");
    tuesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wednesdayLayout, "method 'onDayClicked'");
    wednesdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.thursdayLayout, "method 'onDayClicked'");
    thursdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fridayLayout, "method 'onDayClicked'");
    fridayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.saturdayLayout, "method 'onDayClicked'");
    saturdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sundayLayout, "method 'onDayClicked'");
    sundayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDayClicked(clickedView);
      }
    });
    // findRequiredViewAsType throws rather than returning null, so nothing is filtered and the
    // list always has seven entries, index 0 for Monday through 6 for Sunday; these are the same
    // cells found above and must also be FrameLayouts or the cast check throws.
    target.layouts = Utils.listFilteringNull(
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.mondayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.tuesdayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.wednesdayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.thursdayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.fridayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.saturdayLayout, "field 'layouts'", FrameLayout.class),
        Utils.<FrameLayout>findRequiredViewAsType(source, R.id.sundayLayout, "field 'layouts'", FrameLayout.class)
    );
    // Indexes line up with layouts, so texts.get(i) is the label inside the cell at
    // layouts.get(i); for example index 4 is the Friday cell and its text.
    target.texts = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.mondayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tuesdayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.wednesdayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.thursdayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.fridayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.saturdayText, "field 'texts'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.sundayText, "field 'texts'", TextView.class)
    );
  }

  @Override
  public void unbind() {
    // The field is copied and cleared before any other work, so a repeated call fails at the null
    // check instead of touching already cleared views.
    SearchDaySelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layouts = null;
    target.texts = null;

    // Removing each listener drops the anonymous listener's reference to the target from views
    // that may outlive this binding.
    mondayLayoutView.setOnClickListener(null);
    mondayLayoutView = null;
    tuesdayLayoutView.setOnClickListener(null);
    tuesdayLayoutView = null;
    wednesdayLayoutView.setOnClickListener(null);
    wednesdayLayoutView = null;
    thursdayLayoutView.setOnClickListener(null);
    thursdayLayoutView = null;
    fridayLayoutView.setOnClickListener(null);
    fridayLayoutView = null;
    saturdayLayoutView.setOnClickListener(null);
    saturdayLayoutView = null;
    sundayLayoutView.setOnClickListener(null);
    sundayLayoutView = null;
  }
}
