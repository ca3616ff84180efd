package app.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Utility code for dealing with {@link java.util.concurrent.ExecutorService}s.
 */
public abstract class ExecutorUtils {
	/**
	 * Shuts down the provided {@link ExecutorService} and waits for termination.
	 */
	public static void shutdownAndAwait(ExecutorService service) {
		if (service == ForkJoinPool.commonPool()) {//公共线程池不做关闭
			return;
		}
		boolean isDone = service.isTerminated();//用于获取指定的 ExecutorService 是否已终止
		if (isDone) {
			return;
		}
		//shutdown() 方法用于启动对执行程序的有序关闭。
		// 之前已提交的任务将继续执行，但不会接受新任务。如果执行程序已经关闭，调用此方法将不会产生额外的效果。
		service.shutdown();
		boolean interrupted = false;

		while (!isDone) {
			try {
				//最多等待一天，已终止时返回 true
				isDone = service.awaitTermination(1L, TimeUnit.DAYS);
			} catch (InterruptedException e) {//如果有线程发出中断信号，就会抛出异常
				// 第一次被中断时立即强制关闭
				if (!interrupted) {
					service.shutdownNow();
					interrupted = true;
				}
			}
		}
		// 如果在等待时我们被中断过，恢复中断状态
		if (interrupted) {
			Thread.currentThread().interrupt();//重新设置当前线程的中断标志
		}
	}
}
