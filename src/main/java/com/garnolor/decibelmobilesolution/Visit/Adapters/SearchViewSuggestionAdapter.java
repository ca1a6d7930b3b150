/*
 * A row holder for search suggestions. It shows the second '|'-separated part of each suggestion
 * string, plus a fixed country label on every row.
 */
package com.garnolor.decibelmobilesolution.Visit.Adapters;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.R;

import uk.co.ribot.easyadapter.ItemViewHolder;
import uk.co.ribot.easyadapter.PositionInfo;
import uk.co.ribot.easyadapter.annotations.LayoutId;
import uk.co.ribot.easyadapter.annotations.ViewId;

@LayoutId(R.layout.item_search_view_suggestion)
public class SearchViewSuggestionAdapter extends ItemViewHolder<String> {

    static Activity activity;

    /**
     * Stores the activity and returns the holder class for EasyAdapter to instantiate.
     */
    public static Class<SearchViewSuggestionAdapter> newInstance(Activity _activity) {
        activity = _activity;
        return SearchViewSuggestionAdapter.class;
    }

    @ViewId(R.id.suggestions)
    TextView suggestions;

    @ViewId(R.id.suggested_locations)
    TextView suggested_locations;

    public SearchViewSuggestionAdapter(View view) {
        super(view);
    }


    @Override
    public void onSetValues(final String item, final PositionInfo positionInfo) {
        // items are "key|label"; only the label part is shown
        try {
            // split takes a regex, so the pipe must be escaped; "a|b|c" shows "b". A string
            // without '|' throws on index 1, and that exception is caught, so the text stays
            // unchanged.
            suggestions.setText(item.split("\\|")[1]);
        } catch (Exception ex) {

        }
        try {
            // The same fixed country text is shown on every row, whatever the item is.
            suggested_locations.setText("Pakistan");
        } catch (Exception ex) {

        }


    }
}
