/*
 * Listens to the accelerometer and gyroscope on its own HandlerThread and publishes combined
 * readings to Observable observers. start() registers both sensors through a Handler on the worker
 * looper. onSensorChanged stores the gyro values, and the accel values together with a high-pass
 * filtered copy, marking each sensor as pending. Once both are pending and 100 ms have passed, or
 * SystemClock2.mode is 1, it notifies observers with a SensorSample. stop() unregisters and quits
 * the thread. If neither sensor registers, the ThresholdListener receives failureEvent.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import java.util.Observable;

import resources.ComponentHolder;

class SensorMonitor extends Observable implements SensorEventListener {
	static String threadName;
	static String loopMissingMessage;
	static String stopMessage,
			sensorErrorMessage,
			failureEvent,
			sensorServiceName,
			accuracyMessage,
			registeredMessage,
			alreadyRunningMessage,
			registrationSuffix,
			alreadyStartedMessage,
			startMessage,
			registerFailedMessage,
			constructorErrorMessage,
			memoryErrorTag,
			logTag;
	public static int stateValue = 7844;

	private SensorManager sensorManager;
	/**
	 * Uptime millis of the last notification; start() sets it to the start time.
	 */
	private long lastEventTime = 0L;       // 初始化为 0L
	private boolean accelRegistered = false;
	private boolean gyroRegistered = false;
	/**
	 * The pending flags are true when a sensor has delivered since the last notification or is not
	 * registered, so a missing sensor never blocks notifications.
	 */
	private boolean gyroPending = false;
	private boolean accelPending = false;
	private boolean accuracyReady = false;
	/**
	 * All readings stay -1 until their sensor's first event.
	 */
	private float accelX = -1f;
	private float accelY = -1f;
	private float accelZ = -1f;
	private float linearX = -1f;
	private float linearY = -1f;
	private float linearZ = -1f;
	private float gyroX = -1f;
	private float gyroY = -1f;
	private float gyroZ = -1f;
	/**
	 * nanoTime at start(), stored as a float; together with sampleCount it yields the average
	 * sample rate.
	 */
	private float startNanos = 0f;
	/**
	 * Low-pass state kept across calls and not reset by start().
	 */
	private final float[] filteredValues = {0f, 0f, 0f};
	private int sampleCount = 0;
	private boolean firstEvent = true;
	private HandlerThread workerThread;
	private Sensor accelerometer;
	private Sensor gyroscope;
	private final ThresholdListener callback;

	static {
		SensorMonitor.initStrings(false);
	}

	public SensorMonitor(Application application, ThresholdListener dialogCallback) {
		callback = dialogCallback;
		try {
			Context context = application.getApplicationContext();
			sensorManager = (SensorManager) context.getSystemService(sensorServiceName);
		} catch (Exception e) {
			Logging.Logger.debug(logTag, constructorErrorMessage, e);
			ErrorReporter.report(e);
		}
	}

	/**
	 * elapsed holds samples per second and rate holds its reciprocal, the average interval. With
	 * alpha = 0.18/(interval+0.18), the low-pass estimate is kept and input minus that estimate is
	 * returned. Example: 50 samples in 1 s gives an interval of 0.02 and alpha 0.18/0.20 = 0.9, so
	 * each call moves the estimate 10% toward the input.
	 */
	private float[] highPassFilter(float[] input) {
		float time = System.nanoTime();
		sampleCount++;
		float elapsed = sampleCount / ((time - startNanos) / 1_000_000_000f);
		float rate = 1f / elapsed;

		// A non-finite interval falls back to 0, making alpha 1, so filteredValues stays unchanged
		// for that call.
		float interval = (Float.isNaN(rate) || Float.isInfinite(rate)) ? 0f : rate;
		float filterCoef = 0.18f / (interval + 0.18f);
		filteredValues[0] = filterCoef * filteredValues[0] + (1 - filterCoef) * input[0];
		filteredValues[1] = filterCoef * filteredValues[1] + (1 - filterCoef) * input[1];
		filteredValues[2] = filterCoef * filteredValues[2] + (1 - filterCoef) * input[2];
		// 仅当 stateValue 不大于7843时进入，此循环不会返回
		if (stateValue <= 7843) {
			while (true) {
				int current = stateValue;
				int next = current + 117;
				if (next != 26) {
					if (next == 83) {
						while (true) {
							stateValue = stateValue % 24 ^ 0x15e7;
						}
					}
					if (next != 228) {
						continue;
					}
				} else {
					stateValue = (current >> 8) + current >> 111;
				}
				stateValue = stateValue * 94 ^ 0x9c0;
			}
		} else {
			float[] output = {0f, 0f, 0f};
			output[0] = input[0] - filteredValues[0];
			output[1] = input[1] - filteredValues[1];
			output[2] = input[2] - filteredValues[2];
			// Zeroing non-finite components keeps NaN and infinity out of the values sent to
			// observers.
			if (Float.isNaN(output[0]) || Float.isInfinite(output[0])) {
				output[0] = 0f;
			}
			if (Float.isNaN(output[1]) || Float.isInfinite(output[1])) {
				output[1] = 0f;
			}
			if (Float.isNaN(output[2]) || Float.isInfinite(output[2])) {
				output[2] = 0f;
			}
			return output;
		}
	}

	/**
	 * With reset true the method first recurses once with false, so the same resolve calls assign
	 * every field either way.
	 */
	public static void initStrings(boolean reset) {

		if (reset) {
			initStrings(false);
		}
		threadName = StringResolver.resolve("");
		loopMissingMessage = StringResolver.resolve("");

		stopMessage = StringResolver.resolve("");

		sensorErrorMessage = StringResolver.resolve("");
		failureEvent = StringResolver.resolve("");

		sensorServiceName = StringResolver.resolve("");
		accuracyMessage = StringResolver.resolve("");
		registeredMessage = StringResolver.resolve("");
		alreadyRunningMessage = StringResolver.resolve("");

		registrationSuffix = StringResolver.resolve("");
		alreadyStartedMessage = StringResolver.resolve("");
		startMessage = StringResolver.resolve("");
		registerFailedMessage = StringResolver.resolve("");
		constructorErrorMessage = StringResolver.resolve("");

		memoryErrorTag = StringResolver.resolve("");
		logTag = StringResolver.resolve("");
	}

	public boolean isAccuracyReady() {
		return accuracyReady;
	}

	/**
	 * 开始监听，已在运行或已注册时直接返回true
	 */
	synchronized boolean start() {
		// Repeated start calls return true without registering twice.
		if (workerThread != null && workerThread.isAlive()) {
			Logging.Logger.warn(logTag, alreadyRunningMessage);
			return true;
		}
		if (accelRegistered || gyroRegistered) {
			Logging.Logger.warn(logTag, alreadyStartedMessage);
			return true;
		}
		Logging.Logger.debug(logTag, startMessage + Thread.currentThread());

		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
		//初始化创建一个线程
		workerThread = new HandlerThread(threadName);
		workerThread.start();
		//队列循环
		Looper loop = workerThread.getLooper();
		if (loop == null) {
			Logging.Logger.debug(logTag, loopMissingMessage);
			return false;
		}
		//创建了一个Handler
		Handler looperHandler = new Handler(loop);//workerThread
		//注册到传感器之中，实现"关注"功能
		accelRegistered = sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME, looperHandler);
		//注册到传感器之中，实现"关注"功能
		gyroRegistered = sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME, looperHandler);
		Logging.Logger.info(logTag, registeredMessage + gyroRegistered + registrationSuffix + accelRegistered);
		if (!accelRegistered && !gyroRegistered) {
			Logging.Logger.debug(logTag, registerFailedMessage);
			//告诉调方，加速度和陀螺仪传感不可用
			if (callback!=null)
				callback.onThreshold(failureEvent, ComponentHolder.failure);


			// Both registration flags are false here, so stop() skips unregistering and only quits
			// the worker thread.
			stop();
			return false;
		}
		//未注册成功的传感器视为已就绪，pending会成为true
		accelPending = !accelRegistered;
		gyroPending = !gyroRegistered;
		//重置变量
		lastEventTime = SystemClock.uptimeMillis();
		startNanos = System.nanoTime();
		sampleCount = 0;
		firstEvent = true;
		return true;
	}

	public synchronized void stop() {
		Logging.Logger.debug(logTag, stopMessage + Thread.currentThread());

		// Only sensors registered by start() are unregistered, and their references are cleared so
		// the next start looks them up again.
		if (gyroRegistered && gyroscope != null) {
			sensorManager.unregisterListener(this, gyroscope);
			gyroRegistered = false;
			gyroscope = null;
		}
		if (accelRegistered && accelerometer != null) {
			sensorManager.unregisterListener(this, accelerometer);
			accelRegistered = false;
			accelerometer = null;
		}
		accuracyReady = false;
		if (workerThread != null) {
			if (workerThread.isAlive()) {
				// quitSafely lets already queued events finish; clearing the reference lets
				// start() create a new thread.
				workerThread.quitSafely();

				workerThread = null;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		try {
			//每次传感器响应都会初始化一次当前时间
			long now = SystemClock.uptimeMillis();
			//首次收到精度为0的事件时记录一次
			if (!accuracyReady && event.accuracy == 0) {
				Logging.Logger.warn(logTag, accuracyMessage);
				accuracyReady = true;
			}
			//按传感器类型分别处理
			int sensorType = event.sensor.getType();
			// Events arrive on the worker thread through the Handler passed at registration, not
			// on the thread that called start().
			if (sensorType == Sensor.TYPE_GYROSCOPE) {
				if (gyroRegistered) {
					//传感器原始值初始化
					gyroX = event.values[0];
					gyroY = event.values[1];
					gyroZ = event.values[2];
					//表示gyro同步过了
					gyroPending = true;
				}
			} else if (sensorType == Sensor.TYPE_ACCELEROMETER) {
				if (accelRegistered) {
					accelX = event.values[0];
					accelY = event.values[1];
					accelZ = event.values[2];
					float[] output = highPassFilter(event.values);
					linearX = output[0];
					linearY = output[1];
					linearZ = output[2];
					// The sign flip happens after filtering, so filteredValues keeps the sensor's
					// own sign while both raw and linear outputs are negated.
					accelX *= -1f;
					accelY *= -1f;
					accelZ *= -1f;
					linearX *= -1f;
					linearY *= -1f;
					linearZ *= -1f;
					//表示accel同步过了
					accelPending = true;
				}
			}
			//如果传感器与加速度，同步成功了，则便于进入下面的代码
			if (gyroPending && accelPending) {
				//间隔满100毫秒，或SystemClock2.mode为1时才通知
				if ((now - lastEventTime >= 100L) || SystemClock2.mode == 1) {
					// Read before lastEventTime is overwritten: a previous notification at 1000
					// and an event at 1130 give a gap of 130.
					long gap = now - lastEventTime;
					//每次传感器响应都会初始化一次当前时间
					lastEventTime = now;
					// Resetting mode to 0 makes a forced notification happen once; the sample is
					// tagged 2 when forced and 1 otherwise.
					boolean manualMode = SystemClock2.mode != 0;
					SystemClock2.mode = 0;
					// Without setChanged, notifyObservers does nothing.
					setChanged();
					//notifyObservers 是 Java 中 Observable 类提供的一个通知方法，用于在被观察对象状态发生变化时通知所有注册的观察者
					notifyObservers(new SensorSample(accelX, accelY, accelZ, linearX, linearY, linearZ, gyroX, gyroY, gyroZ, lastEventTime, manualMode ? 2 : 1, firstEvent, gap));

					// After notifying, each registered sensor must deliver again before the next
					// sample, while an unregistered one stays pending.
					gyroPending = !gyroRegistered;
					accelPending = !accelRegistered;
					firstEvent = false;
				}
			}

		} catch (OutOfMemoryError oom) {
			// Out-of-memory is only logged, not sent to ErrorReporter.
			Logging.Logger.debug(memoryErrorTag, oom.getMessage());
		} catch (Exception e) {
			Logging.Logger.warn(logTag, sensorErrorMessage, e);
			ErrorReporter.report(e);
		}
	}
}
