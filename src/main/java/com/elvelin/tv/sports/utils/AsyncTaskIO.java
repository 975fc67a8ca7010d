package com.elvelin.tv.sports.utils;

import android.os.AsyncTask;

/**
 * Base of the tasks that read or write the local data.
 */
public abstract class AsyncTaskIO<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
}
