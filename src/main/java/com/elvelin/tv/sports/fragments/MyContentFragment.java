/*
 * Base class for the program screens. Subclasses draw in updateView, and this class supplies a
 * refresh menu and three chained background tasks. GetProgramInDB loads the stored program from
 * the database, redraws, and starts SynchronizeProgram when UpdateProgram.needSynchronization says
 * so. SynchronizeProgram marks the static isSynchronizing flag and hides the refresh button while
 * it runs, then redraws and restores both. Each chain ends with HackPager, which redraws once more
 * after 100 ms.
 */
package com.elvelin.tv.sports.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elvelin.tv.sports.MainActivity;
import com.elvelin.tv.sports.R;
import com.elvelin.tv.sports.service.UpdateProgram;
import com.elvelin.tv.sports.utils.AsyncTaskNetwork;

public abstract class MyContentFragment extends Fragment {

    private static final float ROTATE_FROM = 0.0f;
    private static final float ROTATE_TO = -3600.0f;

    /**
     * Static, so it is shared by every instance. It is set true when a sync starts and false when
     * a load or sync finishes. It is read when a menu is built, so a screen created mid-sync hides
     * its refresh button.
     */
    public static boolean isSynchronizing = false;

    protected Context context;

    protected Menu mMenu;

    protected MenuItem refreshButton;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu callbacks only run after setHasOptionsMenu(true). context stays null until this
        // point, and the tasks below pass it to UpdateProgram.
        setHasOptionsMenu(true);
        context = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_sync, menu);
        mMenu = menu;
        refreshButton = menu.findItem(R.id.menu_refresh);
        // Keeps the button hidden if a sync began before this menu existed.
        if (isSynchronizing) {
            refreshButton.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_refresh) {
            // Each tap starts a new sync. SynchronizeProgram.onPreExecute hides the button, so it
            // cannot be tapped again until that sync ends.
            new SynchronizeProgram().execute();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public abstract void updateView();

    public class GetProgramInDB extends AsyncTaskNetwork<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Load planning in database
            try {
                // A failure only yields false. onPostExecute ignores the result and redraws with
                // whatever is loaded.
                UpdateProgram.getFromDatabase(context);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            updateView();
            isSynchronizing = false;

            // Runs only after the stored data has been drawn, so the screen shows saved content
            // while the network sync proceeds.
            if (UpdateProgram.needSynchronization(context)) {
                new SynchronizeProgram().execute();
            }
            
            new HackPager().execute();
        }
    }

    public class SynchronizeProgram extends AsyncTaskNetwork<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            updateView();
            isSynchronizing = true;

            if (refreshButton != null) {
                refreshButton.setVisible(false);
            }

            // The screen may have been left while the stored program loaded.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setRefreshActionItemState(true);
            }
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Synchronize planning
            try {
                UpdateProgram.synchronization(context);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // A false result means synchronization threw. A toast reports it, but the view is
            // still redrawn and the button restored.
            if (!result) {
                Toast.makeText(context, "Erreur de synchronisation", Toast.LENGTH_SHORT).show();
            }
            updateView();
            isSynchronizing = false;

            if (refreshButton != null) {
                refreshButton.setVisible(true);
            }
            // The screen may have been left while the sync ran.
            if (getActivity() != null) {
                ((MainActivity) getActivity()).setRefreshActionItemState(false);
            }
            
            new HackPager().execute();
        }
    }

    /**
     * Refreshes the view once more after a short delay.
     */
    public class HackPager extends AsyncTaskNetwork<Void, Void, Boolean> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Sleeps 100 ms off the main thread. Even when interrupted, onPostExecute still
                // redraws because it ignores the result.
                Thread.sleep(100);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            MyContentFragment.this.updateView();
        }
    }
}
