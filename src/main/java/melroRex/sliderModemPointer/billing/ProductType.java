package melroRex.sliderModemPointer.billing;

/** The billing request that an error or an unavailable client is about. */
public enum ProductType {
    ACKNOWLEDGE,
    SETUP,
    CONSUME,
    HISTORY,
    SKU_DETAILS,
    SUBS,
    INAPP
}
