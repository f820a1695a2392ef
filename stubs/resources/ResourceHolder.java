/* Stands in for ML Kit's holder of the resource a metrics report describes. */
package resources;

public class ResourceHolder {
    public final Object resource;

    public ResourceHolder(Object resource) { this.resource = resource; }
}
