/*
 * Schedules and shows match reminders: setAlarm registers a wake-up broadcast back to this
 * receiver that carries the match name, cancelAlarm removes it by the same request code, and
 * onReceive posts a notification that opens MainActivity. onReceive stores the context and match
 * in fields that the CheckMatch task reads later, so both must be set before the task runs.
 */
package com.elvelin.tv.sports;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

public class AlarmMatchNotification extends BroadcastReceiver {
    
	private Context context;			
	/**
	 * Static, so it is shared by every receiver instance and reassigned on each onReceive.
	 */
	private static NotificationManager mNotificationManager;
	private String match;
			
    @Override
    public void onReceive(Context context, Intent intent) {
    	this.context = context;
    	mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    	// From Android 8 a notification is only shown in a channel that exists.
    	if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
    		mNotificationManager.createNotificationChannel(new NotificationChannel("Rappel", "Rappel", NotificationManager.IMPORTANCE_DEFAULT));
    	}
    	
    	// This is the name that setAlarm stored; the notification text uses it exactly as given.
    	match = intent.getStringExtra("match");
    	
    	new CheckMatch().execute();
    }

    public void setAlarm(Context context, long time, int requestCode, String match) { 
        AlarmManager am =( AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        
        Intent intent = new Intent(context, AlarmMatchNotification.class);
        intent.putExtra("match", match);
        
        // A PendingIntent is matched by request code and intent but not by extras, so each match
        // needs its own request code to keep a separate alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        
        // Set the alarm
        am.set(AlarmManager.RTC_WAKEUP,  time, pendingIntent);
                
    }

    public void cancelAlarm(Context context, int requestCode) {
    	
        Intent intent = new Intent(context, AlarmMatchNotification.class);
        // This intent is built like the one in setAlarm but without the extra. Because extras are
        // ignored in PendingIntent matching, the same request code finds that alarm and cancels
        // it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
        
        AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
    
    
    private class CheckMatch extends AsyncTask<Void, Void, Boolean> {
        protected void onPreExecute() {
        }

        protected Boolean doInBackground(Void... params) {
        	
        	// Always true, so onPostExecute posts a notification on every alarm.
        	return true;
        }

        protected void onPostExecute(Boolean result) {
        	if (result) {
        		Intent intent = new Intent(context, MainActivity.class);
        		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        		PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        		
        		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "Rappel")
        		.setSmallIcon(R.drawable.logo)
        		.setContentTitle("Matchs.tv")
        		.setContentText(match+" va commencer dans 5 min.")
        		.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        		.setContentIntent(resultPendingIntent)
        		.setAutoCancel(true);
        		
        		// The id is fixed, so a new reminder replaces any earlier one still shown instead
        		// of adding another.
        		int  mNotificationId = 1928374654;
        		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        		notificationManager.notify(mNotificationId, mBuilder.build());
        		
        	}
        }
    }
    
}
