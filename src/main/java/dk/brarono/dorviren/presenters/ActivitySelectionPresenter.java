/*
 * Drives a grouped activity picker for the current search. setActivities buckets the activities by
 * group into a top list made of a select-all row and one row per group. Tapping a group opens an
 * AlertDialog in which an ActivityDialogPresenter lists that group's activities as rows; these
 * rows ask this class for their state and report toggles back to it. Two pairs of lists hold the
 * state: selectedActivities and selectedGroups are a working copy edited by clicks, while the
 * search's own lists hold the saved choice that group counts read. Done in the dialog copies
 * working into saved, and cancel copies saved back into working.
 */
package dk.brarono.dorviren.presenters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorviren.genericapp.R;

import dk.dorviren.entities.Activity;
import dk.dorviren.entities.Group;
import dk.dorviren.entities.Search;
import dk.dorviren.entities.SearchManager;
import dk.dorviren.entities.comparable.ActivityNameComparable;
import dk.brarono.dorviren.views.ActivityDialogView;
import dk.brarono.dorviren.views.GenericListView;

import app.session.ObjectChecks;
import app.ids.decoration.CenterItemDecoration;
import app.list.sticky.header.adapter.PresenterAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ActivitySelectionPresenter extends BasePresenter<GenericListView> implements ActivitySelectionItem.ActivitySelectionListener, TextPresenter.TextProvider {

    private GenericListView listView;
    /**
     * Presenter of the dialog's activity rows, bound once to dialogView in bind and refilled each
     * time a group is opened.
     */
    private ActivityDialogPresenter controller;
    private TextPresenter selectAllItem;
    /**
     * Working copy of the chosen activities. Row and group clicks edit it, and it reaches the
     * search only through saveSelection.
     */
    private List<Activity> selectedActivities;
    /**
     * Working copy of groups marked as wholly chosen; isActivitySelected treats every activity of
     * a group listed here as selected.
     */
    private List<Group> selectedGroups;
    /**
     * Built by groupActivities as group id to that group's activities in input order; these list
     * sizes are the totals every full-group test compares against.
     */
    private Map<Integer, List<Activity>> activitiesByGroup;
    private Map<Integer, Group> groupsById;
    private ActivityDialogView dialogView;
    /**
     * Adapter of the top list, holding the select-all row followed by the group rows.
     */
    private
    PresenterAdapter<BasePresenter> adapter;
    private
    PresenterAdapter<BasePresenter> secondaryAdapter;
    private CenterItemDecoration dividerDecoration;
    /**
     * Dialog header text handed out through getText.
     */
    private String buttonTitle;
    /**
     * Current search taken once in the constructor; its activity and group lists hold the saved
     * selection.
     */
    private Search search;
    private ActivityInfoListener listener;

    public ActivitySelectionPresenter (ActivityInfoListener listener) {
        new ActivityNameComparable();
        search = SearchManager.getInstance().getCurrentSearch();
        // Copies, so clicks can change the working lists without touching the search until a save.
        selectedActivities = new ArrayList<>(search.getActivities());
        selectedGroups = new ArrayList<>(search.getSelectedGroups());
        this.listener = listener;
    }

    /**
     * Prepares the dialog presenter with the activities of the given group.
     */
    private void setupGroupSelection(Group group, Map<Integer, List<Activity>> activitiesByGroup) {
        List<Activity> activities = activitiesByGroup.get(group.getId());
        // Read from the saved search, so the first title below reflects the saved state, not
        // unsaved edits.
        int selectedCount = getGroupSelectionCount(group.getId());
        controller.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fully selected group is cleared and saved at once. Otherwise the group and
                // each activity missing by id are added only to the working lists, and Done saves
                // them.
                if (isGroupFullySelected(group)) {
                    deselectGroup(group.getId());
                    saveSelection(selectedActivities);
                } else {
                    selectedGroups.add(group);
                    for (Activity activity : activities) {
                        if (!containsActivity(activity, selectedActivities)) {
                            selectedActivities.add(activity);
                        }
                    }
                }
                refreshItemViews();
                controller.refreshHeader();
            }
        });
        // This provider recomputes the label from the working lists on every read, so it follows
        // clicks made inside the dialog.
        controller.setActivities(new TextPresenter.TextProvider() {
            @Override
            public String getText() {
                if (isGroupFullySelected(group)) {
                    return dialogView.getContext().getString(R.string.buttonTitle_generic_deselectAll_formatted, ""+controller.getCount());
                } else {
                    return dialogView.getContext().getString(R.string.buttonTitle_generic_selectAll_formatted, ""+controller.getCount());
                }
            }
        }, activities);
        // For example, 3 saved of a 3-activity group gives the deselect-all title.
        if (selectedCount >= activities.size()) {
            setButtonTitle(dialogView.getContext().getString(R.string.buttonTitle_generic_deselectAll_formatted, "" + controller.getCount()));
        } else {
            setButtonTitle(dialogView.getContext().getString(R.string.buttonTitle_generic_selectAll_formatted, "" + controller.getCount()));
        }
    }

    /**
     * Adds one group item per group to the list adapter.
     */
    private void addGroupItems(Map<Integer, List<Activity>> activitiesByGroup, Map<Integer, Group> groupsById, GroupItemPresenter.GroupClickListener groupClickListener) {
        // Group rows follow the HashMap's key order, not the order of the input activities.
        for (Integer groupId : activitiesByGroup.keySet()) {
            int selectedCount = getGroupSelectionCount(groupId);
            int totalCount = activitiesByGroup.get(groupId).size();
            GroupItemPresenter groupItem = new GroupItemPresenter(groupsById.get(groupId), totalCount);
            groupItem.setSelectedCount(selectedCount);
            groupItem.setListener(groupClickListener);
            adapter.addItem(groupItem);
        }
    }

    private void addSelectAllItem (int totalCount, View.OnClickListener clickListener) {
        selectAllItem = new TextPresenter(totalCount);
        selectAllItem.setClickListener(clickListener);
        // The label is rebuilt on each read, so refresh shows the current state; for example 5 of
        // 5 selected gives deselect-all with the count 5.
        selectAllItem.setTextProvider(new TextPresenter.TextProvider() {
            @Override
            public String getText() {
                String select = dialogView.getResources().getString(R.string.buttonTitle_generic_selectAll_formatted, ""+getTotalCount());
                if (isAllSelected()) {
                    select = dialogView.getResources().getString(R.string.buttonTitle_generic_deselectAll_formatted, "" + getTotalCount());
                }
                return select;
            }
        });
        adapter.addItem(selectAllItem);
    }

    /**
     * Counts working entries by group id and compares them with the group's total; for example 4
     * selected in a 4-activity group returns true.
     */
    private boolean isGroupFullySelected(Group group) {
        int selectedCount = 0;
        for (Activity activity : selectedActivities) {
            if (activity.getGroup().getId() == group.getId()) {
                ++selectedCount;
            }
        }
        return selectedCount >= activitiesByGroup.get(group.getId()).size();
    }

    private boolean isAllSelected() {
        // Compares only the working list's size with the sum of all group sizes; it does not check
        // which activities are in the list.
        return selectedActivities.size() >= getTotalCount();
    }

    private int countSelectedInGroup(int id) {
        int selectedCount = 0;
        for (Activity activity : selectedActivities) {
            if (activity.getGroup().getId() == id) {
                ++selectedCount;
            }
        }
        return selectedCount;
    }
    /**
     * Empties both the saved and the working lists, so a following saveSelection writes empty
     * lists.
     */
    private void clearSelection() {
        search.getActivities().clear();
        search.getSelectedGroups().clear();
        selectedActivities.clear();
        selectedGroups.clear();
    }
    /**
     * Deselect all activities belonging to the group
     * @param id
     */
    private void deselectGroup(int id) {
        // Walks backwards so that remove(i) never shifts an entry that has not been checked yet.
        for (int i = selectedActivities.size()-1; i >= 0 ; --i) {
            if (selectedActivities.get(i).getGroup().getId() == id) {
                selectedActivities.remove(i);
            }
        }
        for (Group group : selectedGroups) {
            if (group.getId() == id) {
                // Breaking right after the remove stops the for-each from advancing over a changed
                // list, which would throw ConcurrentModificationException.
                selectedGroups.remove(group);
                break;
            }
        }
    }

    /**
     * Opens the group dialog over the working lists. Every exit ends in restoreSelection, so
     * unsaved edits are dropped; only Done saves first and then refreshes that group's row from
     * the saved counts.
     */
    private void showConfirmDialog (Group group) {
        Context context = listView.getContext();
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                restoreSelection();
                dialogInterface.dismiss();
            }
        };
        DialogInterface.OnClickListener doneListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                saveSelection(selectedActivities);
                refreshGroup(group);
                restoreSelection();
                dialogInterface.dismiss();
            }
        };
        // Emptied before the controller is refilled for this group.
        secondaryAdapter.clearItems();
        setupGroupSelection(group, activitiesByGroup);
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setNegativeButton(R.string.action_button_cancel, cancelListener)
                .setPositiveButton(R.string.button_title_done, doneListener)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        restoreSelection();
                        dialogInterface.dismiss();
                    }
                })
                .create();
        // An outside tap cancels the dialog, which runs the cancel listener and restores the
        // working lists.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setView(dialogView);
        // dialogView is reused by every dialog, so it is detached on dismiss; a View that still
        // has a parent cannot be added to the next dialog.
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                removeDialogView();
            }
        });
        alertDialog.show();
    }

    /**
     * Reads the saved search, not the working lists. A saved group counts its full size and every
     * other group counts its saved activities.
     * For example, with saved groups {A}, group B counts its saved activities.
     */
    private int getGroupSelectionCount(int id) {
        int selectedCount = 0;
        // A null or empty saved group list skips straight to counting saved activities one by one.
        if (search.getSelectedGroups() != null && search.getSelectedGroups().size() > 0) {
            for (Group group : search.getSelectedGroups()) {
                if (group.getId() == id) {
                    return activitiesByGroup.get(id).size();
                }
            }
        }
        for (Activity activity : search.getActivities()) {
            if (activity.getGroup().getId() == id) {
                ++selectedCount;
            }
        }
        return selectedCount;
    }

    private void collectIds() {
        Set<Integer> ids = new HashSet<>();
        for (Activity activity : search.getActivities()) {
            ids.add(activity.getId());
        }
    }

    /**
     * Sums the group sizes; for example groups of 3 and 2 give 5.
     */
    private int getTotalCount() {
        int count = 0;
        for (Integer groupId : activitiesByGroup.keySet()) {
            count += activitiesByGroup.get(groupId).size();
        }
        return count;
    }

    private int getExpectedCount(int id) {
        return activitiesByGroup.get(id).size();
    }
    /**
     * Syncs the working group list with one group's fill. Below its total, the group's first entry
     * is removed; at or above it, the group is added. For example 2 of 3 selected removes the
     * entry, and 3 of 3 adds one.
     */
    private void toggleGroup(Group group) {
        int id = group.getId();
        int selectedCount = countSelectedInGroup(id);
        int expectedCount = getExpectedCount(id);
        if (selectedCount < expectedCount) {
            for (Group actualGroup : selectedGroups) {
                if (actualGroup.getId() == id) {
                    selectedGroups.remove(actualGroup);
                    break;
                }
            }
        } else {
            selectedGroups.add(group);
        }
    }

    /**
     * Rebuilds both maps from scratch; groupsById keeps the first Group object seen for each id,
     * and each activity list keeps input order.
     */
    private void groupActivities(List<Activity> activities) {
        activitiesByGroup = new HashMap<>();
        groupsById = new HashMap<>();
        for (Activity a : activities) {
            Group g = a.getGroup();
            int id = g.getId();
            if (!groupsById.containsKey(g.getId())) {
                groupsById.put(id, g);
            }
            if (activitiesByGroup.containsKey(g.getId())) {
                activitiesByGroup.get(id).add(a);
            } else {
                List<Activity> aList = new ArrayList<>();
                aList.add(a);
                activitiesByGroup.put(id, aList);
            }
        }
    }
    /**
     * Matches by id, not equals, so different Activity objects sharing one id count as the same
     * activity.
     */
    private boolean containsActivity(Activity activity, List<Activity> activities) {
        for (int i = 0; i < activities.size(); ++i) {
            if (activities.get(i).getId() == activity.getId()) {
                return true;
            }
        }
        return false;
    }
    /**
     * Same id match as containsActivity over the working list; an empty list answers false.
     */
    private boolean isActivityselected(Activity a) {
        if (!ObjectChecks.isEmpty(selectedActivities)) {
            for (Activity actualActivity : selectedActivities) {
                if (actualActivity.getId() ==  a.getId()) {
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * Replaces the saved activities with the given list and the saved groups with the working
     * group list, then flags the search as changed.
     */
    private void saveSelection (List<Activity> activities) {
        search.getActivities().clear();
        search.getActivities().addAll(activities);
        search.getSelectedGroups().clear();
        search.getSelectedGroups().addAll(selectedGroups);
        search.setHasChanged(true);
    }
    private void removeDialogView () {
        ((ViewGroup) dialogView.getParent()).removeView(dialogView);
    }
    /**
     * Reloads the activities and the groups from the search.
     */
    private void restoreSelection() {
        // Discards unsaved edits by copying the saved lists back into the working ones.
        selectedActivities.clear();
        selectedActivities.addAll(search.getActivities());
        selectedGroups.clear();
        selectedGroups.addAll(search.getSelectedGroups());
    }
    /**
     * Marks every known group and every grouped activity as saved, then mirrors both into the
     * working lists.
     */
    private void replaceSelection(Map<Integer, List<Activity>> activitiesByGroup) {
        search.getActivities().clear();
        search.getSelectedGroups().clear();
        for (Group group : groupsById.values()) {
            search.getSelectedGroups().add(group);
        }
        for (int id : activitiesByGroup.keySet()) {
            List<Activity> groupActivities = activitiesByGroup.get(id);
            for (Activity activity : groupActivities) {
                search.getActivities().add(activity);
            }
        }
        selectedActivities.clear();
        selectedActivities.addAll(search.getActivities());
        selectedGroups.clear();
        selectedGroups.addAll(search.getSelectedGroups());
    }

    private void refreshItemViews() {
        // Each dialog row repaints from isActivitySelected.
        for (ActivitySelectionItem item : controller.getItems()) {
            item.updateAppearance();
        }
    }

    private void setButtonTitle(String title) {
        buttonTitle = title;
        // The header is refreshed at once so the new title shows.
        controller.refreshHeader();
    }

    @Override
    public void bind(GenericListView listView) {
        Context context = listView.getContext();
        // Both adapters need the view's context, so they are created here rather than in the
        // constructor.
        this.adapter = new PresenterAdapter<>(context);
        this.secondaryAdapter = new PresenterAdapter<>(context);
        this.listView = listView;
        this.listView.progress.setVisibility(View.GONE);
        this.listView.list.setVisibility(View.VISIBLE);
        this.listView.list.setLayoutManager(new LinearLayoutManager(context));
        this.listView.list.setAdapter(adapter);

        // The dialog presenter and view are built once per bind and reused by every group dialog.
        controller = new ActivityDialogPresenter();
        controller.setItemListener(this);
        dialogView = new ActivityDialogView(context);
        controller.bind(dialogView);
    }

    /**
     * Needs bind to have run first, since it uses adapter, listView and dialogView.
     */
    public void setActivities (List<Activity> activities) {
        if (adapter.getItemCount() > 0) {
            adapter.clearItems();
        }
        collectIds();
        // Has to come before the select-all row, whose count reads activitiesByGroup.
        groupActivities(activities);
        addSelectAllItem(getTotalCount(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears or fills the saved and working lists wholesale, then writes the working
                // lists to the search and relabels the select-all row and every group row.
                if (isAllSelected()) {
                    clearSelection();
                } else {
                    replaceSelection(activitiesByGroup);
                }
                saveSelection(selectedActivities);
                selectAllItem.refresh();
                refreshGroupCounts();
            }
        });

        addGroupItems(activitiesByGroup, groupsById, new GroupItemPresenter.GroupClickListener() {
            @Override
            public void onGroupClicked(Group group) {
                showConfirmDialog(group);
            }
        });

        // The previous divider is removed so that repeated calls do not stack decorations.
        if (dividerDecoration != null) {
            listView.list.removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = new CenterItemDecoration(ContextCompat.getDrawable(dialogView.getContext(),
                R.drawable.item_divider));
        listView.list.addItemDecoration(dividerDecoration);
        adapter.notifyDataSetChanged();
    }

    /**
     * Reloads each group row's count from the saved search and redraws its secondary text.
     */
    public void refreshGroupCounts() {
        for (BasePresenter presenter : adapter.getItems()) {
            if (presenter instanceof GroupItemPresenter) {
                GroupItemPresenter groupItem = (GroupItemPresenter) presenter;
                groupItem.setSelectedCount(getGroupSelectionCount(groupItem.getGroup().getId()));
                groupItem.updateSecondText();
            }
        }
    }
    /**
     * Same as refreshGroupCounts for one group id, stopping at the first matching row.
     */
    public void refreshGroup(Group group) {
        for (BasePresenter presenter : adapter.getItems()) {
            if (presenter instanceof GroupItemPresenter) {
                GroupItemPresenter groupItem = (GroupItemPresenter) presenter;
                if (group.getId() == groupItem.getGroup().getId()) {
                    groupItem.setSelectedCount(getGroupSelectionCount(groupItem.getGroup().getId()));
                    groupItem.updateSecondText();
                    break;
                }
            }
        }
    }

    @Override
    public void onInfoRequested(Activity activity) {
        listener.onInfoRequested(activity);
    }

    @Override
    public String getText() {
        return buttonTitle;
    }


    public interface ActivityInfoListener {
        void onInfoRequested(Activity activity);
    }

    @Override
    public void onSelectionChanged(Activity activity, boolean isSelected) {
        // Deselecting removes the first working entry with a matching id, and selecting appends
        // the activity. The group's working entry is then synced, and the select-all row and
        // dialog header relabel; selectAllItem exists only after setActivities.
        if (!isSelected) {
            for (Activity selectedActivity : selectedActivities) {
                if (selectedActivity.getId() == activity.getId()) {
                    selectedActivities.remove(selectedActivity);
                    break;
                }
            }
        } else {
            selectedActivities.add(activity);
        }
        toggleGroup(activity.getGroup());
        selectAllItem.refresh();
        controller.refreshHeader();
    }

    @Override
    public boolean isActivitySelected(Activity activity) {
        // A group in the working group list marks all of its activities as selected.
        // Otherwise the working list is matched by id.
        if (selectedGroups != null) {
            for (Group group : selectedGroups) {
                if (group.getId() == activity.getGroup().getId()) {
                    return true;
                }
            }
        }
        return isActivityselected(activity);
    }
}
