package vf;

import sg.EtaResult;
import vh.EtaResponse;

/**
 * The result of an ETA request for the drivers near the pickup.
 */
public class DriversEtaResult extends EtaResult {
    /**
     * Hands the response to the parent result unchanged and adds nothing.
     */
    public DriversEtaResult(EtaResponse response) {
        super(response);
    }
}
