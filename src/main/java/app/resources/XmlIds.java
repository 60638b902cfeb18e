/*
 * Integer ids for three XML resources, held as mutable static fields.
 */
package app.resources;

public abstract class XmlIds {
    public static int global_tracker = 2132148224;
    public static int network_security_config = 2132148225;
    public static int provider_paths = 2132148226;
}
