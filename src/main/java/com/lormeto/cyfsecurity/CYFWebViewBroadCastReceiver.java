/*
 * Receives broadcasts with one listener action and turns the intent's extras into calls on the
 * ServiceController it gets from the SdkInstance held by SdkHolder. onReceive checks context,
 * intent, action, instance and controller in that order, and it logs and returns at the first one
 * that is missing or fails. It then reads boolean flags, a token, a result pair, a scan-result
 * array, an enabled switch and a level. A stop flag forces a stop and ends handling. Otherwise
 * each extra that is present triggers its own controller call in a fixed order, and each call is
 * wrapped by runSafely so that one failure does not block the calls after it.
 */
package com.lormeto.cyfsecurity;

import logging.Logger;

import core.ErrorReporter;
import app.core.ServiceController;
import app.core.StringResolver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CYFWebViewBroadCastReceiver extends BroadcastReceiver {
    /**
     * These hold the intent extra keys (EXTRA_*), the expected action, the log tag and the log
     * message parts. None is set at declaration; initStrings fills all of them from
     * StringResolver.
     */
    static String WARN_BOTH_FLAGS_B;
    static String MSG_INSTANCE_ERROR;
    static String EXTRA_RESULT_2;
    static String WARN_BOTH_FLAGS_A;
    static String TAG;
    static String EXTRA_RESTART;
    static String EXTRA_RESULT_1;
    static String EXTRA_STOP;
    static String EXTRA_SCAN;
    static String MSG_NULL_INSTANCE;
    static String EXTRA_TOKEN;
    static String MSG_CONTROLLER_ERROR;
    static String ACTION_LISTENER;
    static String MSG_NULL_INTENT;
    static String MSG_RESULT_INVALID;
    static String MSG_NULL_CONTEXT;
    static String MSG_RESULT_SEPARATOR;
    static String MSG_STOP_CHECK_ERROR;
    static String EXTRA_SCAN_RESULTS;
    static String EXTRA_ENABLED;
    static String EXTRA_CHECK;
    static String MSG_NULL_CONTROLLER;
    static String EXECUTE_ERROR_PREFIX;
    static String EXTRA_LEVEL;
    static String MSG_RECEIVE_ERROR;
    static String EXTRA_HEARTBEAT;
    static String EXTRA_ACTIVE;
    static String EXTRA_REFRESH;
    static String EXTRA_VERIFY;

    static {
        // This runs when the class is first loaded, so every constant is set before onReceive or
        // runSafely reads it.
        initStrings(false);
    }

    // Initializes the string constants.
    public static void initStrings(boolean resolve){
        // With resolve set to true, the assignment pass below runs once through the nested call
        // and then again here. With false it runs once.
        if(resolve)
            initStrings(false);
        WARN_BOTH_FLAGS_A = StringResolver.resolve("");
        TAG = StringResolver.resolve("");
        EXTRA_RESTART = StringResolver.resolve("");
        EXTRA_RESULT_1 = StringResolver.resolve("");
        EXTRA_STOP = StringResolver.resolve("");
        EXTRA_SCAN = StringResolver.resolve("");
        MSG_NULL_INSTANCE = StringResolver.resolve("");
        EXTRA_TOKEN = StringResolver.resolve("");
        MSG_CONTROLLER_ERROR = StringResolver.resolve("");
        ACTION_LISTENER = StringResolver.resolve("");
        MSG_NULL_INTENT = StringResolver.resolve("");
        MSG_RESULT_INVALID = StringResolver.resolve("");
        MSG_NULL_CONTEXT = StringResolver.resolve("");
        MSG_RESULT_SEPARATOR = StringResolver.resolve("");
        MSG_STOP_CHECK_ERROR = StringResolver.resolve("");
        EXTRA_SCAN_RESULTS = StringResolver.resolve("");
        EXTRA_ENABLED = StringResolver.resolve("");
        EXTRA_CHECK = StringResolver.resolve("");
        MSG_NULL_CONTROLLER = StringResolver.resolve("");
        EXECUTE_ERROR_PREFIX = StringResolver.resolve("");
        EXTRA_LEVEL = StringResolver.resolve("");
        MSG_RECEIVE_ERROR = StringResolver.resolve("");
        EXTRA_HEARTBEAT = StringResolver.resolve("");
        EXTRA_ACTIVE = StringResolver.resolve("");
        EXTRA_REFRESH = StringResolver.resolve("");
        EXTRA_VERIFY = StringResolver.resolve("");
        WARN_BOTH_FLAGS_B = StringResolver.resolve("");
        MSG_INSTANCE_ERROR = StringResolver.resolve("");
        EXTRA_RESULT_2 = StringResolver.resolve("");
    }

    /**
     * Runs r and catches any Exception, logging its message after the error prefix. A null r does
     * nothing. Throwables that are not Exceptions are not caught here, and onReceive's outer catch
     * does not catch them either.
     */
    private void runSafely(Runnable r){
        if (r == null)
            return;
        try {
            r.run();
        } catch (Exception e) {
            Logger.error(TAG, EXECUTE_ERROR_PREFIX + e.getMessage());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (context == null) {
                Logger.error(TAG, MSG_NULL_CONTEXT);
            } else if (intent == null) {
                Logger.error(TAG, MSG_NULL_INTENT);
            } else {
                String action = intent.getAction();
                // Broadcasts with any other action are dropped without logging. A null action is
                // dropped too, because equals(null) returns false.
                if (!ACTION_LISTENER.equals(action)) {
                    return;
                }
                // Getting the instance and getting its controller are guarded separately, so the
                // log shows which step threw or came back null.
                SdkInstance instance = null;
                try {
                    instance = SdkHolder.getInstance();
                } catch (Exception e) {
                    Logger.error(TAG, MSG_INSTANCE_ERROR + e.getMessage());
                    return;
                }
                if (instance == null) {
                    Logger.error(TAG, MSG_NULL_INSTANCE);
                    return;
                }
                final ServiceController controller;
                try {
                    controller = instance.getServiceController();
                } catch (Exception e) {
                    Logger.error(TAG, MSG_CONTROLLER_ERROR + e.getMessage());
                    return;
                }
                if (controller == null) {
                    Logger.error(TAG, MSG_NULL_CONTROLLER);
                    return;
                }
                try {
                    // Once the controller reports stopped, only an intent that carries the stop
                    // flag gets through. If isStopped itself throws, the error is logged and
                    // handling goes on as if the controller were not stopped.
                    if (controller.isStopped() && !intent.getBooleanExtra(EXTRA_STOP, false)) {
                        return;
                    }
                } catch (Exception e) {
                    Logger.error(TAG, MSG_STOP_CHECK_ERROR + e.getMessage());
                }
                // Any flag that is absent reads as false.
                boolean stopFlag = intent.getBooleanExtra(EXTRA_STOP, false);
                boolean activeFlag = intent.getBooleanExtra(EXTRA_ACTIVE, false);
                boolean heartbeatFlag = intent.getBooleanExtra(EXTRA_HEARTBEAT, false);
                boolean refreshFlag = intent.getBooleanExtra(EXTRA_REFRESH, false);
                boolean scanFlag = intent.getBooleanExtra(EXTRA_SCAN, false);
                boolean checkFlag = intent.getBooleanExtra(EXTRA_CHECK, false);
                boolean restartFlag = intent.getBooleanExtra(EXTRA_RESTART, false);
                boolean verifyFlag = intent.getBooleanExtra(EXTRA_VERIFY, false);
                // When both flags of a pair are set, scan wins over restart and check wins over
                // verify. The losing flag is cleared with a warning, so at most one of each pair
                // is requested below.
                if (scanFlag && restartFlag) {
                    Logger.warn(TAG, WARN_BOTH_FLAGS_A);
                    restartFlag = false;
                }
                if (checkFlag && verifyFlag) {
                    Logger.warn(TAG, WARN_BOTH_FLAGS_B);
                    verifyFlag = false;
                }
                // A stop intent only calls forceStop. The early return means any other extras on
                // the same intent are ignored.
                if (stopFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.forceStop();
                        }
                    });
                    return;
                }
                if (activeFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.markWebViewActive();
                        }
                    });
                }
                if (heartbeatFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.reportHeartbeat();
                        }
                    });
                }
                if (refreshFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.reportRefresh();
                        }
                    });
                }
                // A null token means the extra is absent. An empty or blank token is still passed
                // to setToken.
                final String token = intent.getStringExtra(EXTRA_TOKEN);
                if (token != null) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.setToken(token);
                        }
                    });
                }

                final String result1 = intent.getStringExtra(EXTRA_RESULT_1);
                final String result2 = intent.getStringExtra(EXTRA_RESULT_2);
                // handleResult runs only when both strings are non-blank. If either string is
                // present but one of them is blank or missing, the warning appends two booleans
                // that show which side failed. For example, result1 "abc" with result2 "  " logs
                // false, then the separator, then true. When neither extra exists, nothing is
                // logged.
                if (result1 != null && !result1.trim().isEmpty() && result2 != null && !result2.trim().isEmpty()) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.handleResult(result1, result2);
                        }
                    });
                } else if (result1 != null || result2 != null) {
                    Logger.warn(TAG, MSG_RESULT_INVALID + (result1 == null || result1.trim().isEmpty()) + MSG_RESULT_SEPARATOR + (result2 == null || result2.trim().isEmpty()));
                }

                final String[] scanResults = intent.getStringArrayExtra(EXTRA_SCAN_RESULTS);
                if (scanResults != null) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.setScanResults(scanResults);
                        }
                    });
                }

                // The hasExtra check means setEnabled runs only when the sender set the key. The
                // default of true applies only if the key holds a value that is not a boolean,
                // because getBooleanExtra returns the default in that case.
                if (intent.hasExtra(EXTRA_ENABLED)) {
                    final boolean enabledValue = intent.getBooleanExtra(EXTRA_ENABLED, true);
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.setEnabled(enabledValue);
                        }
                    });
                }

                // As with enabled, the level is set only when the key is present. The default of 0
                // applies only when the stored value is not an int.
                if (intent.hasExtra(EXTRA_LEVEL)) {
                    final int levelValue = intent.getIntExtra(EXTRA_LEVEL, 0);
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.setLevel(levelValue);
                        }
                    });
                }

                // The four requests are issued after the state setters above, in the order scan,
                // check, restart, verify, so all of this intent's settings have already been
                // handed to the controller.
                if (scanFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.requestScan();
                        }
                    });
                }
                if (checkFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.requestCheck();
                        }
                    });
                }
                if (restartFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.requestRestart();
                        }
                    });
                }
                if (verifyFlag) {
                    runSafely(new Runnable() {
                        @Override
                        public void run() {
                            controller.requestVerify();
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Anything the inner guards do not catch, such as a failure while reading extras, is
            // logged here and also passed to ErrorReporter.
            Logger.error(TAG, MSG_RECEIVE_ERROR + e.getMessage());
            ErrorReporter.report(e);
        }
    }
}
