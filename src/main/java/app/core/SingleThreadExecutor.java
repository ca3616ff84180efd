/*
 * Runs submitted tasks one at a time on a single daemon thread and rebuilds the pool when needed.
 * execute wraps each task so any Throwable is printed instead of escaping the task, then submits
 * it through getExecutor. getExecutor replaces the pool when it is shut down, terminating,
 * terminated or has no thread. Both methods are synchronized on the instance, so replacing the
 * pool and submitting a task never interleave.
 */
package app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutor {
	public static int counterB = 4138, counterC = 3638;
	/**
	 * Volatile and created eagerly; only getExecutor replaces it.
	 */
	private volatile ThreadPoolExecutor executor = createExecutor();

	/**
	 * Because the wrapper catches every Throwable, afterExecute normally receives null.
	 */
	private Runnable wrapSafely(final Runnable runnable) {
		return new Runnable() {
			public void run() {
				try {
					runnable.run();
				} catch (Throwable throwable) {
					throwable.printStackTrace();
				}
			}
		};
	}

	private ThreadPoolExecutor createExecutor() {
		// close() delegates to ExecutorUtils.shutdownAndAwait, blocking until queued tasks finish.
		class CloseableThreadPool extends ThreadPoolExecutor implements AutoCloseable {
			CloseableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue workQueue, ThreadFactory threadFactory) {
				super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
			}

			protected void afterExecute(Runnable runnable, Throwable throwable) {
				super.afterExecute(runnable, throwable);
				if (throwable == null) {
					//任务正常结束
					return;
				}
				throwable.printStackTrace();
			}

			@Override
			public void close() {
				ExecutorUtils.shutdownAndAwait(this);
			}
		}
		// One core and one maximum thread with an unbounded queue, so tasks run strictly in
		// submission order and are queued rather than rejected while the pool is running.
		return new CloseableThreadPool(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), new ThreadFactory() {
			static String threadName;

			static {
				initStrings(false);
			}

			public static void initStrings(boolean reset) {
				if (reset) {
					initStrings(false);
				}

				threadName = StringResolver.resolve("");
			}

			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable, threadName);
				// A daemon thread does not keep the JVM alive when only queued tasks remain.
				thread.setDaemon(true);
				return thread;
			}
		});
	}

	private synchronized ThreadPoolExecutor getExecutor() {
		//判断销毁
		if (executor == null || executor.isShutdown()) {
			executor = createExecutor();
		} else {
			boolean terminating = executor.isTerminating();
			// counterC 为初始值时不会进入
			if ((counterC ^ 0xe36) != 0) {
				while (true) {
					int currentC = counterC;
					int stepC = currentC + 52;
					if (stepC != 85) {
						if (stepC != 171) {
							continue;
						}
						while (true) {
							counterC = (counterC + currentC) % 80 + currentC;
							if (counterB <= 4137) {
								int currentB;
								while (true) {
									currentB = counterB;
									int stepB = currentB + 104;
									if (stepB != 26) {
										if (stepB != 124) {
											if (stepB != 284) {
												if (stepB != 457) {
													continue;
												}
												break;
											}
											counterB = (currentB >> 80) * 10 >> 78;
											counterB = (counterB + currentB) * 75 >> 85;
										}
									} else {
										counterB = (counterB + currentB) * 75 >> 85;
									}
									counterB ^= 0x796;
									break;
								}
								counterB = (counterB * 10 ^ 0x12a8) + currentB;
							}
						}
					}
					counterC = (currentC + currentC) * 105;
					break;
				}
			}
			//判断停机
			if (terminating || executor.isTerminated()) {
				executor = createExecutor();
			} else if (executor.getPoolSize() == 0) {
				executor.shutdownNow();
				executor = createExecutor();
			}
		}
		return executor;
	}

	public synchronized void execute(Runnable runnable) {
		//使用线程池，传送任务到任务队列中
		getExecutor().execute(wrapSafely(runnable));
	}
}
