/*
 * Shows the More tab as a plain text list and starts the activity that belongs to the tapped row.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalnotec.app.R;
import com.jalnotec.app.activities.RecordCornerActivity;
import com.jalnotec.app.activities.ResultsActivity;
import com.jalnotec.app.activities.SeriesActivity;
import com.jalnotec.app.activities.SheduleActivity;

/**
 * The More tab: a list of the screens that no other tab opens.
 */
public class MoreFragment extends BaseFragment {
    /**
     * ENTRIES and SCREENS are parallel arrays: the label at index i opens the activity at index i.
     * Any change must edit both together and keep their lengths equal, since the tap handler
     * indexes SCREENS by the row position.
     */
    static final String[] ENTRIES = {"Records", "Results", "Schedule", "Series"};
    static final Class<?>[] SCREENS = {RecordCornerActivity.class, ResultsActivity.class, SheduleActivity.class, SeriesActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_more, container, false);
        ListView list = v.findViewById(R.id.moreList);
        list.setAdapter(new ArrayAdapter<>(getActivity(), R.layout.more_list_row, ENTRIES));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ArrayAdapter shows ENTRIES in array order, so position is the index into
                // both arrays; for example, tapping "Results" gives position 1 and starts
                // ResultsActivity.
                startActivity(new Intent(getActivity(), SCREENS[position]));
            }
        });
        return v;
    }
}
