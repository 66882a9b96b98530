/*
 * Decides whether every non-paused timeslot shown in the host's TimeslotView passes its catalog
 * check. The view's timeslots are rebuilt only when the region's order items differ from lastItems
 * under ProfileMappers.SAME_ITEM. The rebuild merges each item's timeslots and keeps one per id.
 * The check then runs over whatever the view holds, with a rule that depends on include3PL.
 */
package app.scheduling;

import profile.ProfileMappers;

import app.util.ListUtils;
import util.ConcatList;
import util.TagChecker;

import app.host.ScheduleHost;

import app.products.TimeslotView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.documents.check.ItemCheck;

import app.model.OrderItem;

import app.domain.Document;

import app.documents.DocumentManagerApi;
import app.region.RegionSelection;
import app.orders.OrderUtils;
import trade.screens.RowFilter;

public class SlotAvailabilityChecker extends BaseSlotChecker {
    public final ScheduleHost host;
    /**
     * Items from the last rebuild; null until the first call to checkAvailability.
     */
    public List<OrderItem> lastItems;
    public final DocumentManagerApi catalog;

    public SlotAvailabilityChecker(DocumentManagerApi catalog, ScheduleHost host) {
        super(catalog, host);
        this.host = host;
        this.catalog = catalog;
    }

    public boolean checkAvailability(RegionSelection regionSelection, boolean include3PL) {
        List<OrderItem> items = OrderUtils.itemsOf(regionSelection);
        if (!ListUtils.sameElements(items, this.lastItems, ProfileMappers.SAME_ITEM)) {
            List<Document> timeslots = Collections.emptyList();
            for (OrderItem item : TagChecker.orEmpty(items)) {
                if (TagChecker.isNotEmpty((List<?>) item.timeslots)) {
                    // Items with an empty timeslot list are skipped, and each non-empty list is
                    // joined onto the running ConcatList in item order.
                    timeslots = new ConcatList(timeslots, item.timeslots);
                }
            }
            this.lastItems = items;
            // One timeslot per id; a provisional one gives way to a non-provisional one.
            HashMap map = new HashMap<>();
            for (Document timeslot : TagChecker.orEmpty(timeslots)) {
                Document existing = (Document) map.get(timeslot.id);
                // Example for one id: provisional then non-provisional keeps the second, while two
                // provisional ones or a non-provisional first keep the first. The values come out
                // in HashMap order, not input order.
                if (existing != null && (!existing.provisional || timeslot.provisional)) {
                    continue;
                }
                map.put(timeslot.id, timeslot);
            }
            ((TimeslotView) host.view).setTimeslots(new ArrayList<>(map.values()));
        }
        for (Document timeslot : TagChecker.filter(((TimeslotView) this.host.view).getTimeslots(), RowFilter.NOT_PAUSED)) {
            ItemCheck check = catalog.findDocument(timeslot.id);
            // A missing check always fails. With include3PL, a found check passes when it is
            // unrestricted or has an approval that isApproved. Without it, the entry code must be
            // non-null and match.
            if (check != null && (!include3PL || !check.restricted || check.approval != null && check.isApproved())) {
                if (include3PL) {
                    continue;
                }
                String code = check.entry.code;
                if (code != null && check.matches(code)) {
                    continue;
                }
            }
            // The first failing timeslot ends the loop; an empty or fully paused list returns
            // true.
            return false;
        }
        return true;
    }
}
