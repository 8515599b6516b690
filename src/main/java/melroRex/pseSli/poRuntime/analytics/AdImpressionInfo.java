/*
 * Plain holder pairing an ad platform name with its impression payload.
 */
package melroRex.pseSli.poRuntime.analytics;

public class AdImpressionInfo {
		public String platform;
		public Object adData;
}
