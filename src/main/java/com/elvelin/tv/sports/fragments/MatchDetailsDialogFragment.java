/*
 * Shows a dialog with the details of the program held in the static UpdateProgram.currentProgram:
 * title, date and type, competition, an optional description and logo. It also has a button that
 * opens a calendar-event editor filled in for the match. The program is read from that static
 * field when the view is built, so it must be set before the dialog is shown. When it is null, the
 * host activity is finished.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Objects;

/**
 * Fragment in order to display details for a given {@link Program} entity
 */
public class MatchDetailsDialogFragment extends DialogFragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {

    public static MatchDetailsDialogFragment newInstance() {
        return new MatchDetailsDialogFragment();
    }

    private Context context;

    /**
     * Gives the abbreviated weekday, day of month, abbreviated month and 24-hour time in the
     * default locale.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("EEE d MMM HH:mm");

    private TextView match;
    private TextView infos;
    private TextView competition;
    private ImageView logoTV;
    private TextView description;
    private Button addCalendar;

    public static SharedPreferences settings;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog has no title bar and uses the app's MyDialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.MyDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View view = inflater.inflate(R.layout.match_details, container, false);

        // With no selected program, the layout is returned unfilled and the activity is closed.
        if (UpdateProgram.currentProgram == null) {
            Objects.requireNonNull(getActivity()).finish();
            return view;
        }

        match = view.findViewById(R.id.list_program_sport);
        infos = view.findViewById(R.id.list_program_hour);
        competition = view.findViewById(R.id.competition);
        description = view.findViewById(R.id.description);
        logoTV = view.findViewById(R.id.logo_tv);
        addCalendar = view.findViewById(R.id.add_to_calendar);

        if (UpdateProgram.currentProgram.getTitle() != null) {
            match.setText(UpdateProgram.currentProgram.getTitle());
        }

        // Prints the date, then ", ", then the type. getDate must not be null, or format throws.
        infos.setText(sdf.format(UpdateProgram.currentProgram.getDate()) + ", " + UpdateProgram.currentProgram.getType());
        competition.setText(UpdateProgram.currentProgram.getCompetition());

        // TextUtils.isEmpty already covers both null and zero length. An empty description row is
        // removed from the layout (GONE) rather than left blank.
        if (!TextUtils.isEmpty(UpdateProgram.currentProgram.getDescription()) && UpdateProgram.currentProgram.getDescription().length() > 0) {
            description.setText(UpdateProgram.currentProgram.getDescription());
            description.setVisibility(View.VISIBLE);
        } else {
            description.setVisibility(View.GONE);
        }

        if (UpdateProgram.currentProgram.getImage() != null) {
            // Picasso loads the image in the background and sets it on logoTV when ready. Without
            // an image, logoTV keeps its layout default.
            Picasso.get().load(UpdateProgram.currentProgram.getImage()).into(logoTV);
        }

        addCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_EDIT with the calendar event MIME type opens a calendar app's event
                // editor. beginTime and endTime are epoch milliseconds.
                Intent in = new Intent(Intent.ACTION_EDIT);
                in.setType("vnd.android.cursor.item/event");
                in.putExtra("beginTime", UpdateProgram.currentProgram.getDate().getTime());
                // 1000 * 60 * 90 = 5,400,000 ms, so the event lasts 90 minutes. The product fits
                // in an int before it is added to the long.
                in.putExtra("endTime", UpdateProgram.currentProgram.getDate().getTime() + (1000 * 60 * 90));
                // The title reads as the program title followed by the channel in parentheses.
                in.putExtra("title", UpdateProgram.currentProgram.getTitle() + " (" + UpdateProgram.currentProgram.getTv() + ")");
                context.startActivity(in);
            }
        });

        // Stored in a static field, so it stays null until a details dialog has built its view.
        settings = context.getSharedPreferences("tvsports", Context.MODE_PRIVATE);

        return view;
    }
}
