/*
 * Fills and clears a FindMemberView's results list, progress bar and empty-state text. Every id is
 * a required lookup that throws when missing or mistyped. Unbind nulls all three fields and may be
 * called once only.
 */
package dk.brarono.dorviren.views.staff;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorviren.genericapp.R;

public class FindMemberView_ViewBinding implements Unbinder {
  private FindMemberView target;

  /**
   * Searches the view's own hierarchy for the three ids.
   */
  public FindMemberView_ViewBinding(FindMemberView target) {
    this(target, target);
  }

  public FindMemberView_ViewBinding(FindMemberView target, View source) {
    this.target = target;

    target.results_list = Utils.findRequiredViewAsType(source, R.id.list, "field 'results_list'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progress'", ProgressBar.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
  }

  @Override
  public void unbind() {
    FindMemberView target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.results_list = null;
    target.progress = null;
    target.empty = null;
  }
}
