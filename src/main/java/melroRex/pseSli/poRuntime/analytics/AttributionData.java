/*
 * Plain holder for the network, campaign and ad group of an attribution.
 */
package melroRex.pseSli.poRuntime.analytics;

public class AttributionData {
    public String network;
    public String campaign;
    public String adGroup;
}
