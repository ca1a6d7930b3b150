/*
 * Shows the add-new profile screen as an expandable list. Each ProfileContactSorted is a group,
 * and each ProfileContactInfoDT in its item list is a row. Each header or row request inflates a
 * new layout, tags it with a new ViewHolder and passes it to renderHeaderView or renderChildView,
 * which find the widgets and attach click handlers. A row's edit button switches between Edit and
 * Save through setEditMode. Saving writes the typed value as a pending change, keyed by the static
 * ProfileFragment.menu_id and tag "0", and also into the item itself. Drop-down and calendar rows
 * store the item's tag in ProfileFragment.item_index before opening a selector fragment or the
 * calendar.
 */
package com.garnolor.decibelmobilesolution.PersonalInfo.Adapters;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileChangesDT;
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.ProfileContactInfoDT;
import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ProfileContactSorted;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.ProfileType;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.DropDownListFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileAddNewFragment;
import com.garnolor.decibelmobilesolution.PersonalInfo.Fragments.ProfileFragment;
import com.garnolor.decibelmobilesolution.R;

import java.util.ArrayList;

/*
 *
 * This Adapter is use to handle Add New Profile Pages
 *
 */
public class ProfileAddNewAdapter extends BaseExpandableListAdapter {


    /**
     * Host activity, used to inflate layouts and load resources; the drop-down handler casts it to
     * MainActivity to reach its navigation controller.
     */
    private Activity activity;
    /**
     * The list passed in is kept by reference, so group and row counts follow whatever that list
     * holds when the view asks again.
     */
    private ArrayList<ProfileContactSorted> contactGroups;

    public ProfileAddNewAdapter(Activity _activity, ArrayList<ProfileContactSorted> header_list) {
        this.activity = _activity;
        this.contactGroups = header_list;

    }

    @Override
    public int getGroupCount() {
        return contactGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The row count is the size of the group's item list; for example, a group holding 3 items
        // gives children 0 to 2.
        return contactGroups.get(groupPosition)
                .getItem().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return contactGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the group's whole item list, not a single item; getChildView picks the entry at
        // childPosition itself.
        return contactGroups.get(groupPosition).getItem();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so child ids repeat across groups: the first row of every group
        // has id 0.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isLastChild, View view,
                             final ViewGroup viewGroup) {
        final ProfileContactSorted group = (ProfileContactSorted) getGroup(groupPosition);
        ViewHolder holder;
        // Both branches do the same work: a recycled view passed in is not reused, and a new
        // header layout is inflated on every call.
        if (view == null) {
            try {
                holder = new ProfileAddNewAdapter.ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_sticky_profile_list, null);
                view.setTag(holder);
                // Expand No matter what!!!
                ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                // The expansion call above runs on every header draw, so a group the user
                // collapses opens again the next time its header is rendered. Any exception in
                // this block is only printed, and whatever view was assigned by then is returned.
                renderHeaderView(holder, view, group);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                holder = new ProfileAddNewAdapter.ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_sticky_profile_list, null);
                view.setTag(holder);
                // Expand No matter what!!!
                ((ExpandableListView) viewGroup).expandGroup(groupPosition);
                renderHeaderView(holder, view, group);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View view, ViewGroup viewGroup) {
        // Unchecked cast that matches getChild, which returns the group's entire list.
        ArrayList<ProfileContactInfoDT> child = (ArrayList<ProfileContactInfoDT>) getChild(groupPosition, childPosition);
        if (view == null) {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_profile, null);
                view.setTag(holder);
                // childPosition is applied here to select the single item for this row.
                renderChildView(holder, view, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ViewHolder holder = new ViewHolder();
                LayoutInflater infalInflater = (LayoutInflater) activity
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = infalInflater.inflate(R.layout.item_profile, null);
                view.setTag(holder);
                renderChildView(holder, view, child.get(childPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The header title is always the literal "New"; headerItems is not read.
     */
    public void renderHeaderView(ViewHolder holder, View v, ProfileContactSorted headerItems) {
        try {
            holder.title = v.findViewById(R.id.title);

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            holder.title.setText("New");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds one row. The item's editable flag and type decide which of the edit button and
     * selector icon show. The pending change for the title fills the value field. The two click
     * handlers then either save the text or open a selector.
     */
    public void renderChildView(final ViewHolder holder, View v, final ProfileContactInfoDT item) {
        try {
            holder.label = v.findViewById(R.id.title);
            holder.edit_text = v.findViewById(R.id.edit_text);
            holder.value = v.findViewById(R.id.value);
            holder.drop_down = v.findViewById(R.id.drop_down);

        } catch (Exception e) {
        }

/*
* Check Is Editable Field
*
* Check Is DropDown Field
*
* Check Is Text Field
*
*
* */

        if (item.getIsEditable().equals("False")) {
            holder.edit_text.setVisibility(View.GONE);
        } else {
            holder.edit_text.setVisibility(View.VISIBLE);
        }
        // This check overrides the one above, so a row whose flag is exactly "False" ends with the
        // edit button INVISIBLE, keeping its space, rather than GONE. Any other string, including
        // "false", counts as editable. For editable rows, ddl shows the arrow icon, Cal shows the
        // calendar icon and Txt shows the edit button. Any other type keeps the edit button
        // VISIBLE from above and leaves the icon as the layout set it.
        if (item.getIsEditable().equals("False")) {
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setVisibility(View.GONE);
        } else if (item.getType().equals(ProfileType.ddl.toString())) {
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setVisibility(View.VISIBLE);
            holder.drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.arrow_down));
        } else if (item.getType().equals(ProfileType.Cal.toString())) {
            holder.edit_text.setVisibility(View.INVISIBLE);
            holder.drop_down.setVisibility(View.VISIBLE);
            holder.drop_down.setImageDrawable(activity.getResources().getDrawable(R.drawable.calendar));
        } else if (item.getType().equals(ProfileType.Txt.toString())) {
            holder.edit_text.setVisibility(View.VISIBLE);
            holder.drop_down.setVisibility(View.GONE);
        }
        // The label passes through AppHelper.getLabel, and the numeric-keyboard test in the click
        // handler checks that same transformed text.
        holder.label.setText(AppHelper.getLabel(item.getTitle()));
        try {
            // Shows the pending change stored for this title under the current menu id and tag
            // "0", the same key the Save branch writes. If this throws, the field keeps the
            // layout's text.
            holder.value.setText(ProfileChangesDT.getChangedValueToDisplay(item.getTitle(), "" + ProfileFragment.menu_id, "0"));
        } catch (Exception e) {


        }
        holder.edit_text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // The button's own text is the mode flag: setEditMode sets it to Save or Edit, and this
        // handler compares it to "Save" ignoring case.
        holder.edit_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Button  to Edit The Text with EditText
                if (AppHelper.getLabel(item.getTitle()).contains("Number") || AppHelper.getLabel(item.getTitle()).contains("No.") || AppHelper.getLabel(item.getTitle()).contains("Year") || AppHelper.getLabel(item.getTitle()).contains("Percentage")) {
                    // Labels containing
                    // these words get a numeric keyboard, and the check is a case-sensitive
                    // substring match.
                    holder.value.setInputType(InputType.TYPE_CLASS_NUMBER);
                } else {
                    holder.value.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                if (holder.edit_text.getText().toString().equalsIgnoreCase("Save")) {
                    try {
                        // The typed text is passed as both the new value and the display value.
                        // Exceptions are swallowed, so the item is still updated below even if
                        // this write fails.
                        ProfileChangesDT.saveOrUpdateChanges(item.getTitle(), holder.value.getText().toString(), "" + ProfileFragment.menu_id, "0", holder.value.getText().toString());
                    } catch (Exception e) {

                    }
                    setEditMode(holder, false);
                    item.setTemp_title(holder.value.getText().toString());
                    item.setValue(holder.value.getText().toString());
                    // Temp title and value both take the typed text before save() persists the
                    // item.
                    item.save();

                } else {

                    // Remember which item is being edited
                    ProfileFragment.item_index = "" + item.getItem_id_tag();
                    // The first click only unlocks the field and relabels the button; nothing is
                    // written until the next click, when the label reads Save.
                    setEditMode(holder, true);
                }
            }
        });


        holder.drop_down.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Remember which item opened the selector
                ProfileFragment.item_index = "" + item.getItem_id_tag();
                // Country, Provience and City open the selector with modes 1, 3 and 2, and any
                // other call opens mode 4. This screen always passes tag "0" and false as the last
                // argument.
                if (item.getType().equals(ProfileType.ddl.toString())) {

                    if (item.getCall().equals(ProfileType.Country.toString())) {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(1, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", false));
                    } else if (item.getCall().equals(ProfileType.City.toString())) {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(3, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", false));
                    } else if (item.getCall().equals(ProfileType.Provience.toString())) {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(2, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", false));
                    } else {
                        ((MainActivity) activity).mNavController.pushFragment(DropDownListFragment.newInstance(4, "Selector", item.getCall(), ProfileFragment.menu_id, item.getTitle(), "0", false));
                    }

                } else if (item.getType().equals(ProfileType.Cal.toString())) {
                    // Calendar rows go to the static ProfileAddNewFragment instance and pass the
                    // title so the picked date can be matched to its field.
                    ProfileAddNewFragment.fragment.openCalendar(item.getTitle());
                }
            }
        });
    }

    /**
     * Turning edit mode on makes the value field focusable, enabled and focused, with the cursor
     * at the end (a 5-character value puts it at index 5). It also relabels the button Save in the
     * error colour and opens the keyboard for the button view. Turning it off reverses each step.
     */
    public void setEditMode(final ViewHolder holder, boolean isON) {
        if (isON) {
            holder.value.setFocusable(true);
            holder.value.setEnabled(true);
            holder.value.requestFocus();
            holder.value.setSelection(holder.value.getText().length());
            holder.edit_text.setText("Save");
            holder.edit_text.setTextColor(activity.getResources().getColor(R.color.error));
            AppHelper.openKeyboard(holder.edit_text);
        } else {
            holder.value.setFocusable(false);
            holder.value.setEnabled(false);
            holder.edit_text.setText("Edit");
            holder.edit_text.setTextColor(activity.getResources().getColor(R.color.black));
            AppHelper.closeKeyboard(holder.edit_text);
        }

    }

    /**
     * Widget references filled by the render methods right after the holder is tagged: title is
     * filled for headers and label for rows, both from R.id.title.
     */
    class ViewHolder {
        protected TextView label, title;
        protected TextView edit_text;
        protected EditText value;
        protected ImageView drop_down;
    }


}
