package app.fares;

import java.util.List;

/**
 * What the fares sheet shows for the chosen service: its image, name and sub name, the payments
 * it takes, how many passengers it seats, the estimated cost, and the fares of each company that
 * serves it.
 */
public final class FareSheet {
    public final Object image;
    public final String serviceName;
    /**
     * A null sub name hides the field on the sheet.
     */
    public final String serviceSubName;
    public final String payments;
    public final String passengersCount;
    public final String estimateCost;
    /**
     * Shown in this order: each company's header, then its fares.
     */
    public final List<Company> companies;

    public FareSheet(Object image, String serviceName, String serviceSubName, String payments, String passengersCount,
            String estimateCost, List<Company> companies) {
        this.image = image;
        this.serviceName = serviceName;
        this.serviceSubName = serviceSubName;
        this.payments = payments;
        this.passengersCount = passengersCount;
        this.estimateCost = estimateCost;
        this.companies = companies;
    }

    /**
     * A company and its fares.
     */
    public static final class Company {
        public final String name;
        public final List<Fare> fares;

        public Company(String name, List<Fare> fares) {
            this.name = name;
            this.fares = fares;
        }
    }

    /**
     * One fare: its title, an optional subtitle, the price (null while it is not known) and the
     * details that make it up, which the user can open below it.
     */
    public static final class Fare {
        public final String title;
        public final String subTitle;
        /**
         * Shown as given; this class does not format it.
         */
        public final String price;
        /**
         * Null or empty details make a plain row; otherwise the row can be opened to show them.
         */
        public final List<Fare> details;

        public Fare(String title, String subTitle, String price, List<Fare> details) {
            this.title = title;
            this.subTitle = subTitle;
            this.price = price;
            this.details = details;
        }
    }
}
