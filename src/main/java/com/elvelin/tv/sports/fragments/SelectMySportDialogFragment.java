/*
 * Dialog listing thirteen fixed sports with check marks, filled from and saved back to the
 * "MY_SPORTS" preference. That preference holds the checked ids, each followed by "/", for example
 * "10001/10003/". Tapping a row toggles its mark. Save requires at least one mark, writes the
 * string, closes the dialog and asks the optional FragmentFavorite to sync.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.adapters.SelectSportAdapter;
import com.elvelin.tv.sports.model.Sport;

import java.util.ArrayList;

/**
 * Dialog letting the user pick their favourite sports.
 */
public class SelectMySportDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    /**
     * With a fragment, that fragment is synced after a save. The no-argument variant skips the
     * sync.
     */
    public static SelectMySportDialogFragment newInstance(FragmentFavorite fragment) {
        return new SelectMySportDialogFragment(fragment);
    }

    public static SelectMySportDialogFragment newInstance() {
        return new SelectMySportDialogFragment();
    }

    private Context context;

    private ListView list;
    private Button save;

    private ArrayList<Sport> listSports;

    private FragmentFavorite fragment;

    /**
     * When the system recreates a dialog it uses the empty constructor, so fragment is null then
     * and no sync follows a save.
     */
    public SelectMySportDialogFragment(FragmentFavorite fragment) {
        this.fragment = fragment;
    }

    public SelectMySportDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // Sets the open/close animation on the dialog window before it is shown.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.MyDialogAnimation;
        View view = inflater.inflate(R.layout.select_team, container, false);

        SharedPreferences settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
        // Defaults to "" when nothing is saved.
        String mySports = settings.getString("MY_SPORTS", "");
        // "10001/10003/" splits into ["10001", "10003"], because String.split drops trailing empty
        // strings. An empty preference gives one empty element.
        String[] separatedMySport = mySports.split("/");

        listSports = new ArrayList<>();
        // Each Sport gets its fixed id, label, icon and the saved id array. The ids 10001 to 10013
        // are what gets written back.
        listSports.add(new Sport(10001, getString(R.string.value_football), R.drawable.foot, separatedMySport));
        listSports.add(new Sport(10002, getString(R.string.value_rugby), R.drawable.rugby, separatedMySport));
        listSports.add(new Sport(10003, getString(R.string.value_tennis), R.drawable.tennis, separatedMySport));
        listSports.add(new Sport(10004, getString(R.string.value_basketball), R.drawable.basket, separatedMySport));
        listSports.add(new Sport(10005, getString(R.string.value_handball), R.drawable.hand, separatedMySport));
        listSports.add(new Sport(10006, getString(R.string.value_cycling), R.drawable.velo, separatedMySport));
        listSports.add(new Sport(10007, getString(R.string.value_golf), R.drawable.golf, separatedMySport));
        listSports.add(new Sport(10008, getString(R.string.value_volleyball), R.drawable.volley, separatedMySport));
        listSports.add(new Sport(10009, getString(R.string.value_formule1), R.drawable.logo_sport_formule1, separatedMySport));
        listSports.add(new Sport(10010, getString(R.string.value_driving), R.drawable.auto, separatedMySport));
        listSports.add(new Sport(10011, getString(R.string.value_moto), R.drawable.moto, separatedMySport));
        listSports.add(new Sport(10012, getString(R.string.value_fighting), R.drawable.logo_sport_boxe, separatedMySport));
        listSports.add(new Sport(10013, getString(R.string.value_winter_sport), R.drawable.logo_sport_sportsdhiver, separatedMySport));

        list = view.findViewById(R.id.list_select_team);
        save = view.findViewById(R.id.button_select_team);

        list.setAdapter(new SelectSportAdapter(context, listSports));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the mark in the model. invalidateViews then redraws the visible rows so
                // the new state shows.
                if (listSports.get(position).getChecked()) {
                    listSports.get(position).setChecked(false);
                } else {
                    listSports.get(position).setChecked(true);
                }
                list.invalidateViews();
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects checked ids in list order, each followed by "/". For example, football
                // and tennis give "10001/10003/".
                Boolean atLeastOne = false;
                StringBuilder mySports = new StringBuilder();
                for (Sport item : listSports) {
                    if (item.getChecked()) {
                        mySports.append(item.getId()).append("/");
                        atLeastOne = true;
                    }

                }

                // An empty selection is rejected. The dialog stays open and the preference is left
                // unchanged.
                if (!atLeastOne) {
                    Toast.makeText(context, R.string.at_least_one_check, Toast.LENGTH_SHORT).show();
                    return;
                }

                SharedPreferences settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("MY_SPORTS", mySports.toString());
                // commit writes synchronously, so the new value is stored before the sync below
                // starts.
                editor.commit();

                // The dialog closes first. The favorite screen is then refreshed from the new
                // choice.
                getDialog().dismiss();

                if (fragment != null) {
                    fragment.sync();
                }
            }
        });

        return view;
    }
}
