// Stand-in for the electronic social security card SDK (essclib.pingan.ai.request.biap), an
// outside sign-in and payment-password service, written for this project from its callers.
package essclib.pingan.ai.request.biap;

/**
 * Addresses of the SDK's pages. EsscSDK.startSdk is given one of them followed by "?" and a token.
 * They are built from the system property "essc.base.url" (default "http://localhost/essc"), so a
 * test can point them wherever it likes; no outside host is named.
 */
public class Biap {
    private static final Biap INSTANCE = new Biap();

    private Biap() {
    }

    public static Biap getInstance() {
        return INSTANCE;
    }

    /** The card's main page: claiming (signing for) the card and its other services. */
    public String getMainUrl() {
        return base() + "/main";
    }

    /** The page that checks the card's payment password. */
    public String getPwdValidate() {
        return base() + "/pwdValidate";
    }

    /** The page that shows the card's payment code. */
    public String getPayCode() {
        return base() + "/payCode";
    }

    private static String base() {
        String base = System.getProperty("essc.base.url", "http://localhost/essc");
        return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
    }
}
