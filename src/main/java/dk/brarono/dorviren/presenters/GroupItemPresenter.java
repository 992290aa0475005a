/*
 * Presents one group row whose second text reports the group's total count or, once some are
 * selected, the selected count, and the row is marked selected in that case. bind must run before
 * updateSecondText, and setSelectedCount only stores the number, so callers call updateSecondText
 * afterwards.
 */
package dk.brarono.dorviren.presenters;

import android.view.View;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Group;
import dk.brarono.dorviren.views.GenericSelectableItemView;

public class GroupItemPresenter extends BasePresenter<GenericSelectableItemView>
{
    private Group group;
    private GenericSelectableItemView itemView;
    private GroupClickListener listener;
    private int selectedCount;
    private int totalCount;

    public GroupItemPresenter(Group group, int totalCount)
    {
        this.group = group;
        this.totalCount = totalCount;
    }

    public void setListener(GroupClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void bind(GenericSelectableItemView view)
    {
        itemView = view;
        view.setText(group.getName());
        itemView.setSecondTextColor(R.color.brand_color_secondary);
        itemView.setSecondTextDisclosureArrow();
        updateSecondText();

        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // setListener must have been called before the first click.
                listener.onGroupClicked(group);
            }
        });
    }

    public Group getGroup()
    {
        return group;
    }

    public void updateSecondText()
    {
        // Example: a total of 12 with 0 selected gives "12 " plus the plural string; 3 selected
        // gives "3 " plus the singular string and marks the row selected.
        String baseText = totalCount + " " + itemView.getResources().getString(R.string.cell_unselected_activity_plural);
        String selectedText = selectedCount > 0 ? selectedCount + " " + itemView.getResources().getString(R.string.cell_unselected_activity_singular) : baseText;
        itemView.setSecondText(selectedText);
        boolean selected = selectedCount > 0;
        itemView.setSelected(selected);
    }

    public void setSelectedCount(int selectedCount)
    {
        this.selectedCount = selectedCount;
    }

    public interface GroupClickListener
    {
        void onGroupClicked(Group group);
    }
}
