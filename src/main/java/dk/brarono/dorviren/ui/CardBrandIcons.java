/*
 * Maps a card brand name to a drawable resource id. Null, empty or unrecognised names fall back to
 * the gold card icon.
 */
package dk.brarono.dorviren.ui;

import com.dorviren.genericapp.R;

import app.session.FormatUtils;

public class CardBrandIcons {
    /**
     * The string switch matches exactly and is case-sensitive, so "visa" or "Mastercard" get the
     * default icon. The null check has to run first, because switching on a null String throws a
     * NullPointerException.
     */
    public static int getCardBrandIcon(String brand){

        int brandIcon;
        if (FormatUtils.isNullOrEmpty(brand)) {
            brandIcon = R.drawable.settings_goldcard_icon;
        } else {
            switch (brand) {
                case "American Express":
                    brandIcon = R.drawable.stp_card_amex;
                    break;
                case "Diners Club":
                    brandIcon = R.drawable.stp_card_diners;
                    break;
                case "Discover":
                    brandIcon = R.drawable.stp_card_discover;
                    break;
                case "JCB":
                    brandIcon = R.drawable.stp_card_jcb;
                    break;
                case "Visa":
                    brandIcon = R.drawable.stp_card_visa;
                    break;
                case "MasterCard":
                    brandIcon = R.drawable.stp_card_mastercard;
                    break;
                default:
                    brandIcon = R.drawable.settings_goldcard_icon;
                    break;
            }
        }
        return brandIcon;
    }

}
