package solvaVo.inheritanceMeHa.overProgressTe;

/**
 * Owner of the processor that a ProcessBufferTask hands its buffers to.
 */
class ProcessorHost {

    interface Processor {
        void process(int[] indices, float[] input, float[] output);
    }

    final Processor processor;

    ProcessorHost(Processor processor) {
        this.processor = processor;
    }
}
