package app.ads;

/**
 * Marks an ad row in a mixed list of rows; the adapters show the ad placeholder there.
 */
public class AdListItem {
}
