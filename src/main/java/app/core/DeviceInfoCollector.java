/*
 * Gathers device attributes on a background thread and exposes them through getters. collect
 * starts a thread that reads the device id, the sticky broadcast flags, the advertising id, the
 * manufacturer, serial, OS version, locale, time and stored id. It then builds the summary and
 * checks security, restriction and network type. Fields start at resolved defaults and FALSE
 * flags, and they are not volatile. A getter called before the thread finishes returns those
 * defaults. getFingerprint joins the collected values and both flags in a fixed order.
 */
package app.core;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Iterator;

public class DeviceInfoCollector {
	static String defaultValue,
			secondFlagKey,
			logTag,
			summaryKey,
			stickyAction,
			singleFlagKey,
			firstFlagKey,
			errorMessage,
			initialValue;
	/**
	 * Copied from the static logTag when an instance is built, so a later initStrings call does
	 * not change it.
	 */
	private final String tagValue = logTag;
	private String networkType;
	private String advertisingId;
	private boolean isRestricted;
	private String deviceId;
	private String serialNumber;
	private String summary;
	private String locale,
			collectionTime,
			storedDeviceId,
			osVersion,
			manufacturer;
	private Boolean singleFlag;
	private Boolean bothFlags;
	private boolean isSecure;
	private final DeviceIdentity provider;

	static {
		DeviceInfoCollector.initStrings(false);
	}

	/**
	 * Only summary takes defaultValue. networkType, isSecure and isRestricted keep the Java
	 * defaults of null and false until the thread sets them.
	 */
	public DeviceInfoCollector() {
		collectionTime = initialValue;
		osVersion = initialValue;
		advertisingId = initialValue;
		serialNumber = initialValue;
		storedDeviceId = initialValue;
		manufacturer = initialValue;
		deviceId = initialValue;
		locale = initialValue;
		singleFlag = Boolean.FALSE;
		bothFlags = Boolean.FALSE;
		summary = defaultValue;
		this.provider = new DeviceIdentity();
	}

	/**
	 * Both reads default to false, so a missing key counts as false; any exception also gives
	 * false.
	 */
	private boolean readBothFlags(Bundle bundle) {//两个标志都为true时返回true
		try {
			boolean first = bundle.getBoolean(firstFlagKey, false);
			boolean second = bundle.getBoolean(secondFlagKey, false);
			if (first && second)
				return true;
		} catch (Exception e) {

		}
		return false;
	}

	private boolean readSingleFlag(Bundle bundle) {
		try {
			return bundle.getBoolean(singleFlagKey, false);
		} catch (Exception e) {
		}
		return false;
	}

	public static void initStrings(boolean reset) {

		if (reset) {
			initStrings(false);
		}
		defaultValue = StringResolver.resolve("");
		secondFlagKey = StringResolver.resolve("");

		logTag = StringResolver.resolve("");
		summaryKey = StringResolver.resolve("");

		stickyAction = StringResolver.resolve("");
		singleFlagKey = StringResolver.resolve("");
		firstFlagKey = StringResolver.resolve("");
		errorMessage = StringResolver.resolve("");
		initialValue = StringResolver.resolve("");
	}

	private String buildSummary() {
		try {
			ArrayList<Pair<String, String>> details = new ArrayList<>();
			// Exactly one pair is added, so the loop writes the summary key and its value once. An
			// exception is logged, reported and replaced by defaultValue.
			details.add(new Pair<>(summaryKey, provider.readSummary()));
			StringBuilder buffer = new StringBuilder();
			Iterator<Pair<String, String>> iterator = details.iterator();

			while (iterator.hasNext()) {
				Pair<String, String> pair = iterator.next();
				buffer.append(pair.first).append("").append(pair.second);
			}
			return buffer.toString();
		} catch (Exception ex) {
			Logging.Logger.debug(logTag, errorMessage, ex);
			ErrorReporter.report(ex);
		}
		return defaultValue;
	}

	public boolean isRestricted() {
		return isRestricted;
	}

	public void loadStickyFlags(Application context) {
		try {
			//以空接收器读取粘性广播的附加数据
			Intent stickyIntent = context.registerReceiver(null, new IntentFilter(stickyAction));
			// Registering a null receiver returns the current sticky intent for the action without
			// subscribing. With no intent or no extras, both flags fall back to FALSE. An
			// exception leaves the earlier values.
			if (stickyIntent != null && stickyIntent.getExtras() != null) {
				Bundle extras = stickyIntent.getExtras();
				singleFlag = readSingleFlag(extras);
				bothFlags = readBothFlags(extras);
				return;
			}
			singleFlag = bothFlags = Boolean.FALSE;

		} catch (Exception e) {

		}
	}

	public void collect(Application application) {
		try {
			// Failures here are swallowed; collectInBackground itself wraps a failed thread start
			// in a RuntimeException.
			collectInBackground(application);
		} catch (Exception e) {
		}
	}

	public void collectInBackground(final Application application) {
		try {
			new Thread(new Runnable() {
				static String prefix,
						logTag,
						startMessage,
						endMessage,
						ignoredValue;

				static {
					initStrings(false);
				}

				public static void initStrings(boolean reset) {
					if (reset) {
						initStrings(false);
					}

					prefix = StringResolver.resolve("");
					logTag = StringResolver.resolve("");
					startMessage = StringResolver.resolve("");
					endMessage = StringResolver.resolve("");
					ignoredValue = StringResolver.resolve("");
				}

				public void run() {
					Logging.Logger.info(logTag, startMessage);
					try {
						deviceId = provider.readDeviceId(application);
						loadStickyFlags(application);

						// The timing covers the steps from the advertising id read to the summary
						// build. It is stored in SystemClock2.elapsedMillis and logged at the end;
						// the checks after it are not counted.
						long startMillis = SystemClock.uptimeMillis();

						advertisingId = DeviceIdentity.readAdvertisingId(application);
						// The id is stored only when it is non-null, non-empty and differs from
						// ignoredValue. A failing store is swallowed so that collection goes on.
						if (advertisingId != null && !advertisingId.isEmpty() && !ignoredValue.equals(advertisingId) && !"".equals(advertisingId)) {
							try {
								SessionStore.getInstance().storeUserKey(advertisingId);
							} catch (Throwable ignored) {
							}
						}

						manufacturer = provider.readManufacturer(application);
						serialNumber = provider.readSerialNumber(application);
						osVersion = provider.readOsVersion(application);
						locale = provider.readLocale();
						collectionTime = PrefsUtil.currentTimeString();
						storedDeviceId = PrefsUtil.loadDeviceId(application);
						summary = buildSummary();
						SystemClock2.elapsedMillis = SystemClock.uptimeMillis() - startMillis;
						isSecure = provider.checkSecure(application);
						isRestricted = provider.checkRestricted(application);
						networkType = provider.readNetworkType(application);
						Logging.Logger.info(logTag, prefix + SystemClock2.elapsedMillis + endMessage);
					} catch (Exception e) {
						ErrorReporter.report(e);
					}
				}
			}).start();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public String getAdvertisingId() {
		return advertisingId;
	}

	public String getFingerprint() {
		// Values are joined in fixed order, and a field not yet collected shows its default, or
		// "null" if it is null.
		return manufacturer + "" + serialNumber + "" + osVersion + "" + locale + "" + storedDeviceId + "" + collectionTime + "" + singleFlag + "" + bothFlags;
	}

	public String getNetworkType() {
		return networkType;
	}

	public String getSummary() {
		return summary;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public boolean isSecure() {
		return isSecure;
	}
}
