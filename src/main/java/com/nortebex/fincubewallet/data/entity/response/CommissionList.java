/*
 * Holds one commission row as a serializable bean of plain getters and setters, plus a static
 * decode helper that XORs a string against a key built from its caller. Nothing is validated, and
 * unset fields stay null or zero; amount and percentage are boxed Doubles, so null is a valid
 * value for them.
 */
package com.nortebex.fincubewallet.data.entity.response;

import java.io.Serializable;

public class CommissionList implements Serializable {

	private Double amount;
	private String period;
	private String description;
	private String parameterValue;
	private long walletOwnerId;
	private String walletOwnerName;
	private String txnName;
	private int periodId;
	private Double percentage;

	public CommissionList() {
	}

	public long getWalletOwnerId() {
		return walletOwnerId;
	}

	public Double getAmount() {
		return amount;
	}

	public String getParameterValue() {
		return parameterValue;
	}


	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setTxnName(String txnName) {
		this.txnName = txnName;
	}

	public void setWalletOwnerId(long walletOwnerId) {
		this.walletOwnerId = walletOwnerId;
	}

	public void setPeriodId(int periodId) {
		this.periodId = periodId;
	}

	public String getPeriod() {
		return period;
	}

	public Double getPercentage() {
		return percentage;
	}

	public void setPercentage(Double percentage) {
		this.percentage = percentage;
	}

	public String getWalletOwnerName() {
		return walletOwnerName;
	}

	public void setWalletOwnerName(String walletOwnerName) {
		this.walletOwnerName = walletOwnerName;
	}

	public String getTxnName() {
		return txnName;
	}

	public int getPeriodId() {
		return periodId;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getDescription() {
		return description;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	// XOR-decodes a string with a key built from the caller's class and method names.
	public static String decode(String string) {
		// Stack frame 1 is the direct caller. Through decrypt, the key is this class's fully
		// qualified name followed by "decrypt". A direct call from another method gives a
		// different key and so a different result.
		String enckey = new StringBuffer(
				new RuntimeException().getStackTrace()[1].getMethodName())
				.insert(0, new RuntimeException().getStackTrace()[1].getClassName())
				.toString();

		int elen = enckey.length();
		int dlen = string.length();
		char[] result = new char[dlen];
		// Reads backwards, two characters per key character. When k hits 0 it is set to elen, so
		// the loop's decrement brings it to elen-1. For 5 characters and a 3-character key,
		// positions 4 and 3 use key[2], 2 and 1 use key[1], and 0 uses key[0]. Empty input returns
		// "".
		for (int i = dlen - 1, k = elen - 1; i >= 0; --i, --k) {
			result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 77);
			if (--i >= 0) {
				result[i] = (char) (string.charAt(i) ^ enckey.charAt(k) ^ 6);
			}
			if (k == 0) {
				k = elen;
			}
		}
		return new String(result);
	}

	public static String decrypt(String s) { return decode(s); }
}
