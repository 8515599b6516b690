/*
 * Task that passes its stored reference string to qualParallelAss.dereference when it runs.
 */
package melroRex.pseSli.poRuntime;

class DereferenceTask implements Runnable {
    final QueueOwner queue;
    final String reference;

    DereferenceTask(QueueOwner queue, String reference) {
        this.queue = queue;
        this.reference = reference;
    }

    @Override
    public void run() {
        qualParallelAss.dereference(this.reference);
    }
}
