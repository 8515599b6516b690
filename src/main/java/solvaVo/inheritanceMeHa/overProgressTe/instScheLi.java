package solvaVo.inheritanceMeHa.overProgressTe;

/**
 * Owner of the processor that a ProcessBufferTask hands its buffers to.
 */
class instScheLi {

    interface Processor {
        void process(int[] indices, float[] input, float[] output);
    }

    final Processor processor;

    instScheLi(Processor processor) {
        this.processor = processor;
    }
}
