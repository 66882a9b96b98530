/*
 * Builds the ordered SOS number list: update clears it, adds the trip's numbers, then the
 * source's, dropping null, empty and repeated numbers.
 */
package sos;

import java.util.ArrayList;
import java.util.List;

import data.ContactSource;

/**
 * The SOS numbers for a trip: the trip's own first, then the app's, each once.
 */
public final class SosContactList {
    public final List<String> contacts;

    public SosContactList(int capacity) {
        this.contacts = new ArrayList<>(capacity);
    }

    public void update(List<String> tripContacts, ContactSource source) {
        contacts.clear();
        add(tripContacts);
        if (source != null) {
            add(source.sosNumbers());
        }
    }

    private void add(List<String> numbers) {
        if (numbers == null) {
            return;
        }
        for (String number : numbers) {
            // The first occurrence keeps its place, so trip numbers [112, 911] and source numbers
            // [911, 999] give [112, 911, 999].
            if (number != null && !number.isEmpty() && !contacts.contains(number)) {
                contacts.add(number);
            }
        }
    }
}
