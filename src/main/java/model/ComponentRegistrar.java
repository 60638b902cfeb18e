package model;

/**
 * Registrar type that ComponentHolder contributes into a set; it declares no members.
 */
public interface ComponentRegistrar {
}
