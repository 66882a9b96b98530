package model;

/**
 * The details of the current order as the backend sent them.
 */
public class Details {
}
