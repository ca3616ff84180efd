/*
 * Fetches a JSON object over HTTP on a background thread and reports the outcome to a callback on
 * the Android main thread. fetch queues one job on a single-thread executor, so jobs from one
 * instance run one at a time in submission order. Each job ends in deliverResult, which calls
 * onSuccess for a parsed object and onError otherwise. Log tags and messages come from
 * ComponentHolder.decode when each class initializes.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import logging.Logger;

final class JsonFetcher {
	/**
	 * Bound to the main looper, so callbacks run on the UI thread whichever thread calls
	 * deliverResult.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private JsonRequester.JsonCallback callback;

	JsonFetcher(JsonRequester.JsonCallback jsonCallback) {
		this.callback = jsonCallback;
	}

	public void fetch(URL url) {
		try {
			executor.execute(new Runnable() {
				static String requestMethod;
				static String statusPrefix;
				static String logTag;
				static String headerName;
				static String jsonErrorPrefix;
				static String errorPrefix;

				public static void initStrings(boolean repeat) {
					if (repeat) initStrings(false);
					requestMethod = ComponentHolder.decode("");
					statusPrefix = ComponentHolder.decode("");
					logTag = ComponentHolder.decode("");
					headerName = ComponentHolder.decode("");
					jsonErrorPrefix = ComponentHolder.decode("");
					errorPrefix = ComponentHolder.decode("");
				}
				static {
					initStrings(false);
				}

				@Override
				public void run() {
					JSONObject result = null;
					HttpURLConnection connection = null;

					try {
						// A non-HTTP URL makes the cast below throw ClassCastException, which the
						// generic catch turns into onError.
						URLConnection urlConnection = url.openConnection();
						HttpHelper.prepareConnection(urlConnection);
						connection = (HttpURLConnection) urlConnection;
						// Timeouts are in milliseconds (10 s read, 15 s connect); expiry throws
						// and ends in onError.
						connection.setReadTimeout(10000);
						connection.setConnectTimeout(15000);
						connection.setRequestMethod(requestMethod);
						connection.setUseCaches(false);
						connection.setRequestProperty(headerName, DeviceIdentity.getHeaderValue());
						int responseCode = HttpHelper.getResponseCode(connection);
						// Every status other than 200, other 2xx codes included, is only logged;
						// result stays null, so the callback gets onError.
						if (responseCode != HttpURLConnection.HTTP_OK) {
							Logger.error(logTag, statusPrefix + responseCode);
						} else {
							BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(HttpHelper.getInputStream(connection)));
							StringBuffer stringBuffer = new StringBuffer();
							// Lines are joined without separators, which JSON parsing tolerates
							// because line breaks between tokens are only whitespace.
							while (true) {
								String line = bufferedReader.readLine();
								if (line == null) {
									break;
								} else {
									stringBuffer.append(line);
								}
							}
							bufferedReader.close();
							// Throws JSONException unless the body begins with a JSON object; a
							// top-level array fails here.
							result = new JSONObject(stringBuffer.toString());
						}
					} catch (JSONException e) {
						Logger.error(logTag, jsonErrorPrefix + e.toString());
						if (connection != null) {
							connection.disconnect();
						}
						JsonFetcher.this.deliverResult(null);
						return;
					} catch (Exception e) {
						Logger.error(logTag, errorPrefix + e.toString());
						e.printStackTrace();
						if (connection != null) {
							connection.disconnect();
						}
						JsonFetcher.this.deliverResult(null);
						return;
					} catch (Throwable throwable) {
						if (connection != null) {
							connection.disconnect();
						}
						JsonFetcher.this.deliverResult(null);
						throw throwable;
					}
					connection.disconnect();
					JsonFetcher.this.deliverResult(result);
				}
			});
		} catch (Exception e) {
			Logger.error(errorTag, defaultTag + e);
			deliverResult(null);
		}
	}

	/**
	 * A null result carries no cause, so onError always receives the same fallbackError text.
	 */
	private void deliverResult(final JSONObject result) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (result != null) {
					JsonFetcher.this.callback.onSuccess(result);
				}
				else {
					JsonFetcher.this.callback.onError(fallbackError);
				}
			}

			static String fallbackError;

			public static void initStrings(boolean repeat) {
				if (repeat) initStrings(false);
				fallbackError = ComponentHolder.decode("");
			}
			static {
				initStrings(false);
			}
		});
	}
	public static void initStrings(boolean repeat) {
		if (repeat) initStrings(false);
		defaultTag = ComponentHolder.decode("");
		errorTag = ComponentHolder.decode("");
	}

	static String defaultTag;
	static String errorTag;

	static {
		initStrings(false);
	}
}
