/*
 * Holds one currency's buying, selling and effective rates and parities as unparsed Strings, with
 * a caller-keyed XOR decode helper.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class ExchangeRates implements Serializable{
	/**
	 * No field has an initialiser, so every getter returns null until its setter runs.
	 */
	private String currencyType;
	private String buyingParity;
	private String buyingExchangeRate;
	private String sellingParity;
	private String sellingExchangeRate;
	private String parity;
	private String effectiveBuyingExchangeRate;
	private String effectiveBuyingParity;
	private String currencyName;
	public ExchangeRates() {
	}

	public void setEffectiveBuyingExchangeRate(String effectiveBuyingExchangeRate) {
		this.effectiveBuyingExchangeRate = effectiveBuyingExchangeRate;
	}

	public void setEffectiveBuyingParity(String effectiveBuyingParity) {
		this.effectiveBuyingParity = effectiveBuyingParity;
	}

	public String getBuyingExchangeRate() {
		return buyingExchangeRate;
	}

	public String getCurrencyName() {
		return currencyName;
	}

	public String getParity() {
		return parity;
	}

	public String getCurrencyType() {
		return currencyType;
	}

	public String getEffectiveBuyingExchangeRate() {
		return effectiveBuyingExchangeRate;
	}

	public String getSellingParity() {
		return sellingParity;
	}

	public void setSellingExchangeRate(String sellingExchangeRate) {
		this.sellingExchangeRate = sellingExchangeRate;
	}

	public void setBuyingParity(String buyingParity) {
		this.buyingParity = buyingParity;
	}

	public void setParity(String parity) {
		this.parity = parity;
	}

	public String getBuyingParity() {
		return buyingParity;
	}

	public String getSellingExchangeRate() {
		return sellingExchangeRate;
	}

	public void setSellingParity(String sellingParity) {
		this.sellingParity = sellingParity;
	}

	public String getEffectiveBuyingParity() {
		return effectiveBuyingParity;
	}

	public void setBuyingExchangeRate(String buyingExchangeRate) {
		this.buyingExchangeRate = buyingExchangeRate;
	}

	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}

	public void setCurrencyName(String currencyName) {
		this.currencyName = currencyName;
	}

	// XOR-decodes a string with a key built from the caller's class and method names.
	public static String decode(String string) {
		// Class name first, then method name, the reverse of DebtList's order. Through key(), the
		// key is this class's qualified name plus "key".
		String enckey = new StringBuffer(new RuntimeException().getStackTrace()[1].getClassName()).append(new RuntimeException().getStackTrace()[1].getMethodName()).toString();
		int elen = enckey.length();
		int dlen = string.length();
		char[] result = new char[dlen];
		int i = dlen - 1;
		int k = elen - 1;
		// Two characters per step from the end, masked with 'Y' then ':'. For a 4-character input
		// and a 2-character key, positions 3 and 2 use key[1], and positions 1 and 0 use key[0].
		while (i >= 0) {
			result[i] = (char) ((string.charAt(i) ^ enckey.charAt(k)) ^ 'Y');
			int i2 = i - 1;
			if (i2 < 0) {
				break;
			}
			result[i2] = (char) ((string.charAt(i2) ^ enckey.charAt(k)) ^ ':');
			i = i2 - 1;
			k--;
			// After key[0] has been used, k wraps to elen-1, so later pairs reuse the key from its
			// end.
			if (k < 0) {
				k = elen - 1;
			}
		}
		return new String(result);
	}

	/**
	 * Three wrappers with three names give three distinct keys for the same input.
	 */
	public static String decodeString(String s) { return decode(s); }
	public static String key(String s) { return decode(s); }
	public static String unscramble(String s) { return decode(s); }
}
