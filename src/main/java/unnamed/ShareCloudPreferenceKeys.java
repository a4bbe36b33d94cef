package unnamed;

public final class ShareCloudPreferenceKeys {

    // The saved pattern: store name and key.
    public static final String cloudFileKey = "pattern_store";
    public static final String cloudFileValue = "pattern";
    // The pattern awaiting confirmation: store name and key.
    public static final String cloudFileConfirmKey = "pattern_confirm_store";
    public static final String cloudFileConfirmValue = "pattern_confirm";

}
