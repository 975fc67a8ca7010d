package com.elvelin.tv.sports.utils;

import android.os.AsyncTask;

/**
 * Base of the tasks that fetch from the network.
 */
public abstract class AsyncTaskNetwork<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
