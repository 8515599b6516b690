/*
 * Holds the single DialogHelper, built when this class first initialises.
 */
package melroRex.sliderModemPointer.deArrayNetwork;

class DialogHelperHolder {
        static final DialogHelper instance = new DialogHelper();

        private DialogHelperHolder() {}
    }
