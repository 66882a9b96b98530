package model;

/**
 * The result a backend lookup answer carries.
 */
public class LookupResult {
}
