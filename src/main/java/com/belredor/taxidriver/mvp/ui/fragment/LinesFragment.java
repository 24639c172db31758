/*
 * Lists a set of strings in a plain ListView, with fixed text views added as a header and a
 * footer. setLineList must provide a non-empty list before the view is created, because
 * onCreateView sizes its array from that list.
 */
package com.belredor.taxidriver.mvp.ui.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belredor.taxidriver.R;

import java.util.List;

public class LinesFragment extends Fragment {

    private View view;
    private List<String> mLines;

    public LinesFragment() {
    }

    public static LinesFragment newInstance() {
        return new LinesFragment();
    }

    /**
     * Null or empty input is ignored, so mLines keeps its previous value, or stays null if it was
     * never set.
     */
    public void setLineList(List<String> strings) {
        if (strings != null && !strings.isEmpty()) {
            mLines = strings;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.list_lines, container, false);

        ListView listView = (ListView) view.findViewById(R.id.list_lines);
        TextView textView1=new TextView(getActivity());
        textView1.setText("城市列表头");

        // Header and footer are added before setAdapter, so the ListView places them around the
        // adapter rows.
        listView.addHeaderView(textView1);

        TextView textView2=new TextView(getActivity());
        textView2.setText("城市列表尾");

        listView.addFooterView(textView2);


        String [] lines = new String[mLines.size()];
        // The array passed in already has the list's size, so toArray fills it and returns that
        // same array.
        String [] toLines = mLines.toArray(lines);
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, toLines);

        listView.setAdapter(adapter);

        return view;
    }
}
