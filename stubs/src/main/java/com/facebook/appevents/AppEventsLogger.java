// Stand-in for the Facebook SDK: the app-event logger; it records what it is given in EVENTS.
package com.facebook.appevents;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Currency;
import java.util.List;

public final class AppEventsLogger {
    public static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<String>());

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public static void activateApp(Context context) {
        EVENTS.add("activateApp");
    }

    public static void deactivateApp(Context context) {
        EVENTS.add("deactivateApp");
    }

    public void logPurchase(BigDecimal amount, Currency currency) {
        EVENTS.add("purchase " + amount.toPlainString() + " " + currency.getCurrencyCode());
    }
}
