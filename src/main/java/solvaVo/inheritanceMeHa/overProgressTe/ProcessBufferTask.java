/*
 * Deferred processing job that captures a ProcessorHost and three arrays, and when run passes the
 * indices, input and output samples to the host's processor.
 */
package solvaVo.inheritanceMeHa.overProgressTe;

class ProcessBufferTask implements Runnable {
    final ProcessorHost host;
    final int[] indices;
    final float[] inputSamples;
    final float[] outputSamples;

    ProcessBufferTask(ProcessorHost host, int[] indices, float[] input, float[] output) {
        this.host = host;
        this.indices = indices;
        this.inputSamples = input;
        this.outputSamples = output;
    }

    @Override
    public void run() {
        // host.processor is read at run time, so whichever processor the host holds when the task
        // executes is used.
        host.processor.process(indices, inputSamples, outputSamples);
    }
}
