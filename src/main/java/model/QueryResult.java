package model;

/**
 * The result a backend query answer carries.
 */
public class QueryResult {
}
