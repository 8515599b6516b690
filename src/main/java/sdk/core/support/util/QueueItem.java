/*
 * Holds one call's time, code, tag and value until QueueWorker passes them to ApiClient.dispatch.
 */
package sdk.core.support.util;

class QueueItem {
  long time;
  int code;
  String tag;
  String value;

  QueueItem(long time, int code, String tag, String value) {
    this.time = time;
    this.code = code;
    this.tag = tag;
    this.value = value;
  }

}
