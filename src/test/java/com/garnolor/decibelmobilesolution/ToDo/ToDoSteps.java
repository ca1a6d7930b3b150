package com.garnolor.decibelmobilesolution.ToDo;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.PopupMenu;

import com.garnolor.decibelmobilesolution.DataTypes.SupportDTs.ToDoProfileImageDT;
import com.garnolor.decibelmobilesolution.HelpDesk.Steps;
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity;
import com.garnolor.decibelmobilesolution.R;
import com.garnolor.decibelmobilesolution.ToDo.Fragments.ToDoNewFragment;

import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.robolectric.Shadows.shadowOf;

/** The to-do list's own gestures: open a type group, act on one row, use the list's menu. */
abstract class ToDoSteps extends Steps {

    /** The list row around the text. */
    static View row(Activity a, String text) {
        idleUntil(text, () -> find(a.getWindow().getDecorView(), text) != null);
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof ExpandableListView)) v = (View) v.getParent();
        return v;
    }

    /** Opens a type group, unless open, once the requesters' pictures (which the rows need) have arrived. */
    static void openGroup(Activity a, String header, int requesters, String child) {
        idleUntil("the requesters' pictures", () -> DataSupport.count(ToDoProfileImageDT.class) >= requesters);
        idleUntil(header, () -> find(a.getWindow().getDecorView(), header) != null);
        if (find(a.getWindow().getDecorView(), child) == null) tap(a, header);
        idleUntil(child, () -> find(a.getWindow().getDecorView(), child) != null);
    }

    /** Opens the to-do row of this requester (its clickable card sits beside the name). */
    static void openRow(MainActivity a, String requester) {
        View list = ((ToDoNewFragment) a.mNavController.getCurrentFrag()).listview;
        idleUntil(requester, () -> find(list, requester) != null);
        ((View) find(list, requester).getParent()).findViewById(R.id.cardViewContainer).performClick();
        idle();
    }

    /** Chooses an item of the popup menu just shown. */
    static void menu(int item) {
        PopupMenu p = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(p).getOnMenuItemClickListener().onMenuItemClick(p.getMenu().findItem(item));
        idle();
    }
}
