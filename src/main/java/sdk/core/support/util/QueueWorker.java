/*
 * Runs ApiClient.dispatch calls on a single background thread. enqueue adds items to an unbounded
 * blocking queue, and run takes them in FIFO order and hands each one to the owner. startIfNeeded
 * starts a thread only while running is false. An interrupt ends the loop and clears the flag, so
 * the next startIfNeeded starts a new thread.
 */
package sdk.core.support.util;

import app.buildinfo.StringDecryptor;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

class QueueWorker implements Runnable {

  private volatile boolean running;
  final ApiClient owner;
  private BlockingQueue<QueueItem> queue;

  QueueWorker(ApiClient owner) {
    this.owner = owner;
    queue = new LinkedBlockingQueue<QueueItem>();
  }

  boolean isRunning() {
    synchronized (this) {
      return running;
    }
  }

  @Override
  public void run() {
    try {
      while (true) {
        // take blocks until an item arrives and never returns null, so in practice the loop ends
        // only through interruption.
        QueueItem next = queue.take();
        if (next == null) {
          return;
        }
        owner.dispatch(next.time, next.code, next.tag, next.value);
      }
    } catch (InterruptedException e) {
      LogReporter.logDebug(StringDecryptor.decryptByteFirst((byte) 'e', new byte[] {}, new byte[] {}), e.getMessage());
      synchronized (this) {
        running = false;
      }
    }
  }

  /**
   * The queue is unbounded, so put does not block on capacity. An interrupt is only logged, and
   * the item is not queued.
   */
  void enqueue(QueueItem item) {
    try {
      queue.put(item);
    } catch (InterruptedException e) {
      LogReporter.logDebug(StringDecryptor.decryptByteFirst((byte) 'e', new byte[] {}, new byte[] {}), e.getMessage());
    }
  }

  void startIfNeeded() {
    synchronized (this) {
      if (!running) {
        new Thread(this).start();
        running = true;
      }
    }
  }

}
