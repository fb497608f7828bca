/*
 * Turns a coin count into display text in one of two styles, chosen by the shared static
 * numericFormat. With 1, it inserts commas in Indian grouping: the last three digits stay together
 * and the digits before them are grouped in pairs. If that manual pass throws, it falls back to a
 * DecimalFormat pattern and then to the plain number. With any other value, counts under 10000 are
 * returned as plain digits. Larger counts are divided by 1000 step by step, taking the suffixes K,
 * M and B from getNextCountSuffix, with at most one decimal place.
 */
package com.garnetec.sdk;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class CoinCountFormatter {
    private static final String BILLION = "B";
    private static final String MILLION = "M";
    private static final String THOUSAND = "K";
    /**
     * Shared by every caller and read on each call. The value 1 selects Indian grouping; any other
     * value, including the default 0, selects K/M/B abbreviation.
     */
    public static int numericFormat;

    public static String getCoinCountText(long coinCount) {
        boolean hasCountText = true;
        if (numericFormat == 1) {
            // Indian digit grouping, e.g. 12,34,567
            try {
                String countValueString = String.valueOf(coinCount);
                int coinLength = countValueString.length();
                if (coinLength <= 3) {
                    return countValueString;
                }
                StringBuilder value = new StringBuilder();
                // A comma follows the first digit when the digit count, leaving out a minus sign,
                // is even. For example, 123456 has six digits, so the flag stays true and the
                // result is 1,23,456. 1234567 has seven digits, so the flag starts false and the
                // result is 12,34,567.
                if ((coinCount < 0 ? coinLength - 1 : coinLength) % 2 != 0) {
                    hasCountText = false;
                }
                int index = 0;
                // For a negative count, the minus sign is written once and skipped when digits are
                // copied, so -1234567 becomes -12,34,567.
                if (coinCount < 0) {
                    index = 1;
                }
                if (index != 0) {
                    value.append("-");
                }
                // Each digit before the final three flips the flag, which puts a comma after every
                // second digit. The final three digits are copied unbroken by the next loop.
                while (index < coinLength - 3) {
                    value.append(countValueString.charAt(index));
                    if (hasCountText) {
                        value.append(",");
                        hasCountText = false;
                    } else {
                        hasCountText = true;
                    }
                    index++;
                }
                while (index < coinLength) {
                    value.append(countValueString.charAt(index));
                    index++;
                }
                return value.toString();
            } catch (Exception e) {
                try {
                    return new DecimalFormat("##,##,##0").format(coinCount);
                } catch (Exception e2) {
                    return String.valueOf(coinCount);
                }
            }
        } else {
            // Abbreviate with K/M/B suffixes
            String countValueString2 = String.valueOf(coinCount);
            // All negative counts and values up to 9999 come back unabbreviated.
            if (coinCount < 10000) {
                return countValueString2;
            }
            double doubleValue = (double) coinCount;
            String suffix = null;
            boolean isLastSuffix = false;
            // Fixed English symbols keep the decimal mark a dot whatever the device locale. The
            // pattern 0.# keeps at most one decimal place and drops a trailing zero.
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.ENGLISH);
            symbols.setDecimalSeparator('.');
            symbols.setGroupingSeparator(',');
            DecimalFormat formatter = new DecimalFormat("0.#");
            formatter.setDecimalFormatSymbols(symbols);
            // The loop runs at least once, because suffix starts null. After formatting,
            // doubleValue is set to 0, so the condition fails and the loop ends. For example,
            // 12345 becomes 12.345 with K and formats as 12.3K. 2500000000 passes through K and M
            // and comes out as 2.5B.
            while (!(doubleValue < 1000.0d) || suffix == null) {
                if (suffix == null || !suffix.equals("B")) {
                    doubleValue /= 1000.0d;
                    suffix = getNextCountSuffix(suffix);
                } else if (suffix.equals("B")) {
                    // B is the last suffix, so past it the value is not divided again:
                    // 5000000000000 prints as 5000B.
                    isLastSuffix = true;
                }
                if (isLastSuffix || doubleValue < 1000.0d) {
                    countValueString2 = String.format(Locale.ENGLISH, "%1$s%2$s", new Object[]{formatter.format(doubleValue), suffix});
                    doubleValue = 0.0d;
                }
            }
            return countValueString2;
        }
    }

    /**
     * null gives K, K gives M, and any other input gives B.
     */
    private static String getNextCountSuffix(String currentSuffix) {
        if (currentSuffix == null) {
            return THOUSAND;
        }
        if (currentSuffix.equals(THOUSAND)) {
            return MILLION;
        }
        return BILLION;
    }
}
