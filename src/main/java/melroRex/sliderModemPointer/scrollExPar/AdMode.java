package melroRex.sliderModemPointer.scrollExPar;

/**
 * Which ad slots are used: none, the enabled ones, or all of them.
 */
public enum AdMode {
    NONE,
    ENABLED,
    ALL
}
