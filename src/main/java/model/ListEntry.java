package model;

/**
 * An entry of a list whose rows are of type R and on which the user can take the actions A.
 *
 * @param <R> the rows that show the entries
 * @param <A> the actions the user can take on a row
 */
public interface ListEntry<R, A> {
}
