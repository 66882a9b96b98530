package appconfig;

/**
 * The app configuration module that a per-state graph is created with.
 */
public class AppConfigModule {
    /**
     * The payment methods the app offers; set by whoever builds the graph.
     */
    public core.PaymentProvider paymentMethods;
}
