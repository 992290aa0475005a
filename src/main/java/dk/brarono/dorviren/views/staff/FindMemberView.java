/*
 * A generic list screen for finding members, exposing a RecyclerView for results, a progress bar
 * and an empty-state text. Its three fields are filled by FindMemberView_ViewBinding.
 */
package dk.brarono.dorviren.views.staff;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorviren.genericapp.R;

import dk.dorviren.common.views.BaseLayoutView;

public class FindMemberView extends BaseLayoutView {

  @BindView(R.id.list)
  public RecyclerView results_list;

  @BindView(R.id.progressBar)
  public ProgressBar progress;

  @BindView(R.id.empty)
  public TextView empty;

  public FindMemberView(Context context) {
    super(context);
  }

  public FindMemberView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Reuses generic_list, which must hold the list, progressBar and empty ids.
   */
  @Override
  protected int getLayoutResource() {
    return R.layout.generic_list;
  }
}
