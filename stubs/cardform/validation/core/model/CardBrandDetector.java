// Stand-in for the card form library's brand detector and validator (cardform.validation.core.model,
// not served), used by InputCreditCardPlainView: tells the brand from the number's leading digits
// (the brand names ui/CardBrandIcons knows) and checks number (length and Luhn), expiry and CVC.
package cardform.validation.core.model;

import java.util.Calendar;

public class CardBrandDetector {
    public static final String AMERICAN_EXPRESS = "American Express";
    public static final String DISCOVER = "Discover";
    public static final String JCB = "JCB";
    public static final String DINERS_CLUB = "Diners Club";
    public static final String VISA = "Visa";
    public static final String MASTERCARD = "MasterCard";
    public static final String UNKNOWN = "Unknown";

    protected final String number;
    protected final int expMonth;
    protected final int expYear;
    protected final String cvc;

    /**
     * The number may hold spaces; a month or year of -1 means none was entered.
     */
    public CardBrandDetector(String number, int expMonth, int expYear, String cvc) {
        this.number = number == null ? "" : number.replaceAll("[\\s-]", "");
        this.expMonth = expMonth;
        this.expYear = expYear;
        this.cvc = cvc == null ? "" : cvc.trim();
    }

    public String getBrand() {
        return brandOf(number);
    }

    static String brandOf(String digits) {
        if (digits.isEmpty()) {
            return UNKNOWN;
        }
        if (startsWithAny(digits, "34", "37")) {
            return AMERICAN_EXPRESS;
        }
        if (startsWithAny(digits, "60", "64", "65")) {
            return DISCOVER;
        }
        if (startsWithAny(digits, "35")) {
            return JCB;
        }
        if (startsWithAny(digits, "300", "301", "302", "303", "304", "305", "309", "36", "38", "39")) {
            return DINERS_CLUB;
        }
        if (startsWithAny(digits, "4")) {
            return VISA;
        }
        if (startsWithAny(digits, "2221", "2222", "2223", "2224", "2225", "2226", "2227", "2228", "2229", "223",
                "224", "225", "226", "227", "228", "229", "23", "24", "25", "26", "270", "271", "2720",
                "50", "51", "52", "53", "54", "55", "67")) {
            return MASTERCARD;
        }
        return UNKNOWN;
    }

    private static boolean startsWithAny(String digits, String... prefixes) {
        for (String prefix : prefixes) {
            if (digits.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks the card a form holds: every part must be valid for the result to be.
     */
    public static class CardValidator extends CardBrandDetector {
        private String cardholderName;

        public CardValidator(String number, int expMonth, int expYear, String cvc) {
            super(number, expMonth, expYear, cvc);
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }

        public ValidationResult getValidationResult() {
            return new ValidationResult(validNumber(), validExpiry(), validCvc());
        }

        private boolean validNumber() {
            if (!number.matches("\\d+")) {
                return false;
            }
            String brand = getBrand();
            int length = number.length();
            boolean lengthOk;
            if (AMERICAN_EXPRESS.equals(brand)) {
                lengthOk = length == 15;
            } else if (DINERS_CLUB.equals(brand)) {
                lengthOk = length >= 14 && length <= 16;
            } else {
                lengthOk = length >= 16 && length <= 19;
            }
            return lengthOk && luhn(number);
        }

        private static boolean luhn(String digits) {
            int sum = 0;
            boolean doubled = false;
            for (int i = digits.length() - 1; i >= 0; i--) {
                int d = digits.charAt(i) - '0';
                if (doubled) {
                    d *= 2;
                    if (d > 9) {
                        d -= 9;
                    }
                }
                sum += d;
                doubled = !doubled;
            }
            return sum % 10 == 0;
        }

        /**
         * A two-digit year counts from 2000. The card is valid to the end of its expiry month.
         */
        private boolean validExpiry() {
            if (expMonth < 1 || expMonth > 12 || expYear < 0) {
                return false;
            }
            int year = expYear < 100 ? 2000 + expYear : expYear;
            Calendar now = Calendar.getInstance();
            int thisYear = now.get(Calendar.YEAR);
            int thisMonth = now.get(Calendar.MONTH) + 1;
            return year > thisYear || (year == thisYear && expMonth >= thisMonth);
        }

        private boolean validCvc() {
            if (!cvc.matches("\\d+")) {
                return false;
            }
            return AMERICAN_EXPRESS.equals(getBrand()) ? cvc.length() == 4 : cvc.length() == 3;
        }
    }

    public static class ValidationResult {
        private final boolean numberValid;
        private final boolean expiryValid;
        private final boolean cvcValid;

        ValidationResult(boolean numberValid, boolean expiryValid, boolean cvcValid) {
            this.numberValid = numberValid;
            this.expiryValid = expiryValid;
            this.cvcValid = cvcValid;
        }

        public boolean isValid() {
            return numberValid && expiryValid && cvcValid;
        }
    }
}
