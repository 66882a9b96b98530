package model;

/**
 * An attribute of a map marker.
 */
public class Attribute {
}
