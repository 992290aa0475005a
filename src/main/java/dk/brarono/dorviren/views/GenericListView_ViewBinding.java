/*
 * Wires the three public view fields of a GenericListView to the children with matching ids, and
 * clears them again on unbind. The constructor performs all lookups, and unbind may be called only
 * once per binding.
 */
package dk.brarono.dorviren.views;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class GenericListView_ViewBinding implements Unbinder {
  private GenericListView target;

  public GenericListView_ViewBinding(GenericListView target) {
    // Uses the view itself as the lookup root, so each id must be found among its own descendants.
    this(target, target);
  }

  public GenericListView_ViewBinding(GenericListView target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    GenericListView target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.progress = null;
    target.empty = null;
  }
}
