/*
 * Runnable that carries a tag and a message to whatever thread runs it, then passes both to
 * qualParallelAss.deliverMessage.
 */
package melroRex.pseSli.poRuntime;

class DeliverMessageTask implements Runnable {
    final String tag;
    final String message;

    DeliverMessageTask(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public void run() {
        qualParallelAss.deliverMessage(this.tag, this.message);
    }
}
