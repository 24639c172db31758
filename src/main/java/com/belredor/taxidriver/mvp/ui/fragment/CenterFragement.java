/*
 * Shows a company picker dialog in which each company is a group of an expandable list and its
 * children are the line names that share its id. The caller must supply companies through
 * setCentList before the view is built. On creation the dialog registers on the event bus and asks
 * the hosting CertificationActivity for lines. A reply on the tagged channel rebuilds the
 * id-to-names map, and a group click pushes that company's names into the adapter. Confirming
 * hands the chosen company and its name back to the activity.
 */
package com.belredor.taxidriver.mvp.ui.fragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.belredor.taxidriver.R;
import com.belredor.taxidriver.mvp.model.entity.CityLines;
import com.belredor.taxidriver.mvp.model.entity.Company;
import com.belredor.taxidriver.mvp.ui.activity.CertificationActivity;
import com.belredor.taxidriver.mvp.ui.adapter.CenterExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class CenterFragement extends DialogFragment {

    /**
     * Stays null until onCreateView runs, so a group click is the only path that reaches
     * getLinesById after the adapter exists.
     */
    private CenterExpandableListAdapter adapter;
    private List<Company> mCompanies;
    private List<CityLines> lineList;
    private Map<String, List<String>> map;
    /**
     * Index into mCompanies of the last clicked group; reset to 0 on every onCreateView, so
     * confirming without a click picks the first company.
     */
    private int theGroupPosition;
    CertificationActivity activity;
    /**
     * Shared by every newInstance call for the life of the process, so list and map state carry
     * over between showings.
     */
    private static CenterFragement fragment;

    public CenterFragement() {

    }

    /**
     * Lazily creates the single instance on first call and returns that same object afterwards.
     */
    public static CenterFragement newInstance() {
        if (fragment == null) {
            fragment = new CenterFragement();
        }
        return fragment;
    }

    /**
     * Ignores null or empty input, keeping whatever list was set before; initLinesMap,
     * onCreateView and the click handlers all read mCompanies without a null check.
     */
    public void setCentList(List<Company> companies) {

        if (companies != null && !companies.isEmpty()) {
            this.mCompanies = companies;
        }
    }

    /**
     * Receives line lists posted under this tag while the fragment is registered; a null payload
     * leaves the previous map in place.
     */
    @Subscriber(tag = "CertificationPresenter_cityLinesList")
    public void getList(List<CityLines> cityLines) {
        if (cityLines != null) {
            lineList = cityLines;
            initLinesMap();
        }
    }

    /**
     * Looks up the names for the trimmed company id and passes them to the adapter; an unknown id
     * passes null. Any exception, including a lookup before the map is built, is printed and
     * leaves the adapter unchanged.
     */
    private void getLinesById(String id) {
        try {
            List<String> strings = map.get(id);
            adapter.setChildString(strings);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Overrides the dialog window height to a fixed 1000 pixels each time the dialog starts,
        // leaving the width as the window already has it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = 1000;
        getDialog().getWindow().setAttributes(params);
    }

    /**
     * Groups line names by company. For example, companies " A" and "B" with lines (A,x), (A,y)
     * and (B,z) give A→[x,y] and B→[z], because both ids are trimmed before they are compared.
     */
    private void initLinesMap() {
        map = new HashMap<>();

        for (Company company : mCompanies) {
            String companyId = company.getScId().trim();
            List<String> options = new ArrayList<>();
            for (CityLines line : lineList) {

                String lineId = line.getScId().trim();
                if (lineId.equals(companyId)) {
                    options.add(line.getScName());
                }
                // The put runs once per line inside the inner loop, so a company gets an entry
                // only when lineList is non-empty; repeated puts store the same list object again.
                map.put(companyId, options);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Title removal is requested before the layout is inflated and attached to the dialog.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Registration comes before the request below, so the subscriber is already in place if
        // the reply is posted on the bus. onDestroy undoes it.
        EventBus.getDefault().register(this);
        activity = (CertificationActivity) getActivity();
        // Throws if the host is not a CertificationActivity, because of the cast above.
        activity.getCompanyLineList(null);
        // The adapter is built from the list held at this moment; a later setCentList does not
        // reach it.
        adapter = new CenterExpandableListAdapter(mCompanies);
        theGroupPosition = 0;
        View view = inflater.inflate(R.layout.list_companies, container, false);

        Button cancel = (Button) view.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Button sure = (Button) view.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // theGroupPosition is the last clicked group. It is 0 if no group was clicked in
                // this showing.
                activity.setSelectCompany(mCompanies.get(theGroupPosition));
                // Both the selected company and its display name are sent to the activity before
                // the dialog closes.
                activity.setCompanyText(mCompanies.get(theGroupPosition).getScName());
                dismiss();
            }
        });

        ExpandableListView expandableListView = (ExpandableListView) view.findViewById(R.id.expend_list);
        expandableListView.setAdapter(adapter);


        expandableListView
                .setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        //实现手风琴的效果的功能
                        int count = adapter.getGroupCount();
                        // Collapses every group except the one just expanded, so at most one group
                        // is open at a time.
                        for (int i = 0; i < count; i++) {
                            if (i != groupPosition) {
                                expandableListView.collapseGroup(i);
                            }
                        }
                    }
                });
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {

                // Stores the clicked position for the confirm button and loads that company's
                // lines into the adapter before the list expands the group.
                theGroupPosition = groupPosition;
                Company company = mCompanies.get(groupPosition);
                String companyId = company.getScId().trim();
                getLinesById(companyId);
                // Returning false lets ExpandableListView carry out its own expand or collapse
                // after this handler runs.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {

                // Returning true consumes child clicks, so tapping a line does nothing further.
                return true;
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the register call in onCreateView; dropping the
        // activity reference keeps the shared singleton from holding it.
        EventBus.getDefault().unregister(this);
        activity = null;
    }
}
