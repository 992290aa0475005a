/*
 * Connects a SearchOverviewView to its inflated children. The six row FrameLayouts, their six
 * TextViews and the hide-full-classes switch are assigned to the target's fields. Each row also
 * gets a debounced click listener that calls target.onItemClicked with the tapped view. Each row
 * view is looked up once and serves both as the type-checked field value and as the click source.
 * unbind nulls every target field, removes the six listeners and clears its own references, and
 * can succeed only once per binding.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class SearchOverviewView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects this and throws.
   */
  private SearchOverviewView target;

  /**
   * The row references are kept only so unbind can remove their click listeners.
   */
  private View centerLayoutView;

  private View activityLayoutView;

  private View daysLayoutView;

  private View timeLayoutView;

  private View colorLayoutView;

  private View instructorLayoutView;

  /**
   * Searches the target itself, for a view that inflates its own children.
   */
  public SearchOverviewView_ViewBinding(SearchOverviewView target) {
    this(target, target);
  }

  /**
   * The description strings only appear in exception messages. For each filter the order is row
   * lookup, field assignment, listener, then its text view.
   */
  public SearchOverviewView_ViewBinding(final SearchOverviewView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // FrameLayout, so the layout must keep these ids and types.
    view = Utils.findRequiredView(source, R.id.centerLayout, "field 'centerLayout' and method 'onItemClicked'");
    target.centerLayout = Utils.castView(view, R.id.centerLayout, "field 'centerLayout'", FrameLayout.class);
    centerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    // Text views only receive a field assignment and no listener, so no local reference is kept
    // for unbind.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.centerText, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityLayout, "field 'activityLayout' and method 'onItemClicked'");
    target.activityLayout = Utils.castView(view, R.id.activityLayout, "field 'activityLayout'", FrameLayout.class);
    activityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    target.activityText = Utils.findRequiredViewAsType(source, R.id.activityText, "field 'activityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.daysLayout, "field 'daysLayout' and method 'onItemClicked'");
    target.daysLayout = Utils.castView(view, R.id.daysLayout, "field 'daysLayout'", FrameLayout.class);
    daysLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    target.daysText = Utils.findRequiredViewAsType(source, R.id.daysText, "field 'daysText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeLayout, "field 'timeLayout' and method 'onItemClicked'");
    target.timeLayout = Utils.castView(view, R.id.timeLayout, "field 'timeLayout'", FrameLayout.class);
    timeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.colorLayout, "field 'colorLayout' and method 'onItemClicked'");
    target.colorLayout = Utils.castView(view, R.id.colorLayout, "field 'colorLayout'", FrameLayout.class);
    colorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    target.colorText = Utils.findRequiredViewAsType(source, R.id.colorText, "field 'colorText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.instructorLayout, "field 'instructorLayout' and method 'onItemClicked'");
    target.instructorLayout = Utils.castView(view, R.id.instructorLayout, "field 'instructorLayout'", FrameLayout.class);
    instructorLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClicked(clickedView);
      }
    });
    target.instructorText = Utils.findRequiredViewAsType(source, R.id.instructorText, "field 'instructorText'", TextView.class);
    // The switch is bound as a field only; no listener is attached to it here.
    target.hideFullClassesSwitch = Utils.findRequiredViewAsType(source, R.id.hideFullClassesSwitch, "field 'hideFullClassesSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    SearchOverviewView target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the target's row and text fields are null, so calling displaySearchParameter on
    // it would throw a NullPointerException.
    target.centerLayout = null;
    target.centerText = null;
    target.activityLayout = null;
    target.activityText = null;
    target.daysLayout = null;
    target.daysText = null;
    target.timeLayout = null;
    target.timeText = null;
    target.colorLayout = null;
    target.colorText = null;
    target.instructorLayout = null;
    target.instructorText = null;
    target.hideFullClassesSwitch = null;

    // Detaching each listener removes the anonymous listener's reference to the former target.
    centerLayoutView.setOnClickListener(null);
    centerLayoutView = null;
    activityLayoutView.setOnClickListener(null);
    activityLayoutView = null;
    daysLayoutView.setOnClickListener(null);
    daysLayoutView = null;
    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
    colorLayoutView.setOnClickListener(null);
    colorLayoutView = null;
    instructorLayoutView.setOnClickListener(null);
    instructorLayoutView = null;
  }
}
