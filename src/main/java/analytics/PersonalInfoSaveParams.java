/*
 * Holds the values logged with a personal-info save as final fields, and renders them as
 * name=value pairs in braces for the log.
 */
package analytics;

/**
 * The parameters logged with a save on the personal-info screen.
 */
public class PersonalInfoSaveParams {
    public final boolean setDefaultLocation;
    public final boolean showImmediateDialog;
    public final boolean hasRefCode;
    public final int saveCount;

    public PersonalInfoSaveParams(boolean setDefaultLocation, boolean showImmediateDialog, boolean hasRefCode, int saveCount) {
        this.setDefaultLocation = setDefaultLocation;
        this.showImmediateDialog = showImmediateDialog;
        this.hasRefCode = hasRefCode;
        this.saveCount = saveCount;
    }

    @Override
    public String toString() {
        // Fields appear in declaration order, for example {setDefaultLocation=true,
        // showImmediateDialog=false, hasRefCode=false, saveCount=2}.
        return "{setDefaultLocation=" + setDefaultLocation + ", showImmediateDialog=" + showImmediateDialog
                + ", hasRefCode=" + hasRefCode + ", saveCount=" + saveCount + "}";
    }
}
