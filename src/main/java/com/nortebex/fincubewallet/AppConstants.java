/*
 * Holds two boolean flags, a retry limit and a set of string values; all strings but EMPTY_VALUE
 * are produced when the class initialises, by passing an empty argument to the decode helpers of
 * two entity classes.
 */
package com.nortebex.fincubewallet;

import com.nortebex.fincubewallet.data.entity.request.WalletInvoiceInformation;
import com.nortebex.fincubewallet.data.entity.response.CorporationDefinitions;

public final class AppConstants {

    /**
     * As static final boolean constants, these flags are inlined into every class that reads them,
     * so changing one needs those readers rebuilt.
     */
    public static final boolean DEBUG_ENABLED = false;

    public static final boolean TEST_MODE = false;

    public static final String PRIMARY_VALUE = WalletInvoiceInformation.decode("");

    @Deprecated
    public static final String LEGACY_VALUE = CorporationDefinitions.decode("");

    public static final String FALLBACK_VALUE = WalletInvoiceInformation.decode("");

    /**
     * Unlike its neighbours this is a literal, so it is a compile-time constant and is ready
     * before any decode call runs.
     */
    public static final String EMPTY_VALUE = "";

    public static final String NAME_VALUE = CorporationDefinitions.decode("");

    public static final String TYPE_VALUE = WalletInvoiceInformation.decode("");

    public static final String SUFFIX_VALUE = CorporationDefinitions.decode("");

    public static final String PREFIX_VALUE = WalletInvoiceInformation.decode("");

    public static final String DEFAULT_VALUE = CorporationDefinitions.decode("");

    public static final int MAX_RETRY_COUNT = 49;
}
