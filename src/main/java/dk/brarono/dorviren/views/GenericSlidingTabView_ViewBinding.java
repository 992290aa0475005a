/*
 * Binds the tab strip and pager fields of a GenericSlidingTabView to the children with ids tabs
 * and viewPager, and nulls them on unbind. Each lookup checks the view's class, so the layout must
 * use SlidingTabLayout and CustomViewPager at those ids.
 */
package dk.brarono.dorviren.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

import dk.brarono.dorviren.widgets.CustomViewPager;
import dk.brarono.dorviren.widgets.SlidingTabLayout;

public class GenericSlidingTabView_ViewBinding implements Unbinder {
  private GenericSlidingTabView target;

  public GenericSlidingTabView_ViewBinding(GenericSlidingTabView target) {
    this(target, target);
  }

  public GenericSlidingTabView_ViewBinding(GenericSlidingTabView target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    GenericSlidingTabView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.tabs = null;
    target.viewPager = null;
  }
}
