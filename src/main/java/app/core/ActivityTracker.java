/*
 * Keeps up to ten timestamped pause and resume entries from the activity lifecycle callbacks and
 * logs each change with the activity's class name. flushToString joins the buffered entries into
 * one string and empties the buffer. The list has no locking of its own.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Pair;

import core.ErrorReporter;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
	static String pausedPrefix, logTag, resumedPrefix;
	/**
	 * Raw list of Pair entries, each a label and a millisecond time; the callbacks cap it at ten
	 * until a flush clears it.
	 */
	private final List entries = new ArrayList();

	static {
		ActivityTracker.initStrings(false);
	}

	public static void initStrings(boolean reset) {

		// With reset true the method calls itself once with false and then assigns again, so the
		// fields end the same either way.
		if (reset) {
			initStrings(false);
		}
		pausedPrefix = StringResolver.resolve("");
		logTag = StringResolver.resolve("");
		resumedPrefix = StringResolver.resolve("");
	}

	public String flushToString() {
		StringBuilder value = new StringBuilder();
		try {
			// The inner finally clears the buffer even when a cast fails partway, so one bad entry
			// cannot break every later flush.
			try {
				for (Object object : entries) {
					Pair pair = (Pair) object;
					value.append((String) pair.first).append("").append(pair.second).append("");
				}
			} catch (Exception e) {
				ErrorReporter.report(e);
			} finally {
				entries.clear();//清除缓存
			}
		} catch (Exception e) {
			ErrorReporter.report(e);
		}
		return value.toString();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	public void onActivityDestroyed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
		try {
			// Once ten entries are buffered, new ones are dropped, but the log line is still
			// written.
			if (entries.size() < 10) {
				entries.add(new Pair("", System.currentTimeMillis()));
			}
			Logger.info(logTag, pausedPrefix + activity.getLocalClassName());

		} catch (Exception ex) {
			ErrorReporter.report(ex);
		}
	}

	public void onActivityResumed(Activity activity) {
		try {
			if (entries.size() < 10) {
				entries.add(new Pair("", System.currentTimeMillis()));
			}
			Logger.info(logTag, resumedPrefix + activity.getLocalClassName());
		} catch (Exception ex) {
			ErrorReporter.report(ex);
		}
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}
}
