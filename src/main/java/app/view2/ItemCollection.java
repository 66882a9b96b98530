package app.view2;

import java.util.ArrayList;

/**
 * The entries of a dialog's list, which the dialog's owner fills.
 */
public class ItemCollection extends ArrayList<Object> {
}
